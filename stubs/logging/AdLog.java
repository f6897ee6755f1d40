// Stand-in for a Google Mobile Ads SDK internal: its logger, writing through the logger stand-in util.d_2 where that has the call.
package logging;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message) {
        util.d_2.z(message);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void error(String message, Throwable t) {
        util.d_2.D(message, t);
    }
}
