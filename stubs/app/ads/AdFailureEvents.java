// Stand-in for a Google Mobile Ads SDK internal: an ad failed to show.
package app.ads;

import com.google.android.gms.internal.ads.zzbdd;

public interface AdFailureEvents {
    void onAdFailedToShow(zzbdd error);
}
