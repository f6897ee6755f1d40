// Stand-in for the Google Mobile Ads logger: writes to the Android log.
package util;

import android.util.Log;

public class d_2 {
    public static void z(String message) {
        Log.w("Ads", message);
    }

    public static void D(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
