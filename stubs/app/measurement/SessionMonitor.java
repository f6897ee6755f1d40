// Stand-in for a Firebase Measurement piece: watches the session on the service's handler.
package app.measurement;

import android.os.Handler;

public class SessionMonitor {
    public final Object service;
    public final Handler handler;

    public SessionMonitor(Object service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    /** Measurement work runs on one worker thread; there is no other here to check against. */
    public void checkThread() {
    }
}
