// Stand-in for the Google Mobile Ads main-thread handler.
package app.ads;

import android.os.Handler;
import android.os.Looper;

public class j10 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
