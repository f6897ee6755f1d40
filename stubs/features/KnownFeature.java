// Stand-in for androidx.webkit's WebViewFeatureInternal list: each feature is there from its Android version on.
package features;

import android.os.Build;

public enum KnownFeature implements Feature {
    VISUAL_STATE_CALLBACK(23),
    OFF_SCREEN_PRERASTER(23),
    RECEIVE_WEB_RESOURCE_ERROR(23),
    SERVICE_WORKER_BASIC_USAGE(24),
    DISABLED_ACTION_MODE_MENU_ITEMS(24),
    SAFE_BROWSING_ENABLE(26),
    START_SAFE_BROWSING(27),
    FORCE_DARK(29);

    private final int minSdk;

    KnownFeature(int minSdk) {
        this.minSdk = minSdk;
    }

    @Override
    public String getName() {
        return name();
    }

    @Override
    public boolean isEnabled() {
        return Build.VERSION.SDK_INT >= minSdk;
    }
}
