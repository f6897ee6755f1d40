// Stand-in for a Google Mobile Ads SDK internal: the signal gathered from the app Context.
package app.ads;

import android.content.Context;

public final class ContextSignal {
    public final String packageName;

    public ContextSignal(Context context) {
        this.packageName = context.getPackageName();
    }
}
