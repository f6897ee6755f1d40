// Stand-in for a Google Mobile Ads SDK internal: collects signals for a context and key.
package app.ads;

import wrapping.ObjectHandle;

public interface SignalService {
    void collect(ObjectHandle context, String key, String packageName);
}
