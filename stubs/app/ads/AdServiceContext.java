// Stand-in for a Google Mobile Ads SDK internal: the app Context with the ad service.
package app.ads;

import android.content.Context;

public final class AdServiceContext {
    public final Context context;
    public final AdService service;

    public AdServiceContext(Context context, AdService service) {
        this.context = context;
        this.service = service;
    }
}
