// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): Util.SDK_INT.
package app.ads;

import android.os.Build;

public final class DeviceInfo {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
