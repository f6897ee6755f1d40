// Stand-in for the Google Mobile Ads debug-logging updater: changes nothing, answers a finished update.
package adlogging;

import android.content.Context;

import ads.UpdateFuture;

public class AdDebugLogUpdater {
    public AdDebugLogUpdater(Context context) {
    }

    public UpdateFuture updateEnablement() {
        return new UpdateFuture();
    }
}
