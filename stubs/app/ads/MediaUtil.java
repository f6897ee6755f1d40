// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): Util's empty byte array, and running a task at once on the handler's own thread, else posting it there; the SDK level, the MPEG CRC-32 table and range clamping.
package app.ads;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class MediaUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /** CRC-32 of polynomial 0x04C11DB7, most significant bit first, one entry per byte value. */
    public static final int[] CRC32_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
            CRC32_TABLE[i] = crc;
        }
    }

    private MediaUtil() {
    }

    public static boolean postOrRun(Handler handler, Runnable task) {
        if (handler.getLooper() == Looper.myLooper()) {
            task.run();
            return true;
        }
        return handler.post(task);
    }

    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
