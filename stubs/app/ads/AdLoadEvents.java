// Stand-in for a Google Mobile Ads SDK internal: load events of an ad.
package app.ads;

import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbdr;

public interface AdLoadEvents {
    void onAdLoaded();

    void onAdFailedToLoad(zzbdd error);

    void onAdRequestInfo(zzbdr info);
}
