// Stand-in for a Google Mobile Ads SDK internal: the app Context with the SDK's ad configuration.
package app.ads;

import android.content.Context;

public final class AdConfigContext {
    public final Context context;
    public final com.google.android.gms.internal.ads.j1_2 config;

    public AdConfigContext(Context context, com.google.android.gms.internal.ads.j1_2 config) {
        this.context = context;
        this.config = config;
    }
}
