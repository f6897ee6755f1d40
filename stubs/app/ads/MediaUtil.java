// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): Util's empty byte array, and running a task at once on the handler's own thread, else posting it there.
package app.ads;

import android.os.Handler;
import android.os.Looper;

public final class MediaUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private MediaUtil() {
    }

    public static boolean postOrRun(Handler handler, Runnable task) {
        if (handler.getLooper() == Looper.myLooper()) {
            task.run();
            return true;
        }
        return handler.post(task);
    }
}
