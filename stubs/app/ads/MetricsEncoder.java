// Stand-in for a Google Mobile Ads SDK internal: encodes a metrics map for upload.
package app.ads;

import java.util.Map;

public interface MetricsEncoder {
    String encode(Map<String, String> metrics);
}
