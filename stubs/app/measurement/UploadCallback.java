// Stand-in for a Firebase Measurement piece: told how an upload of queued bundles ended.
package app.measurement;

import java.util.List;
import java.util.Map;

public interface UploadCallback {
    void onUploadComplete(String url, int status, Throwable error, byte[] response, Map<String, List<String>> headers);
}
