package app.ads;

import com.google.android.gms.internal.ads.zzbdk;

import app.request.RequestFuture;

/**
 * Loads ads of one format.
 *
 * @param <AdT> The ad type created by the loader.
 */
public interface AdLoader<AdT> {
    /**
     * Loads the given ad request and reports the result to the callback.
     */
    boolean loadAd(zzbdk adApiRequest, String adTag,
        RequestFuture requestFuture, final AdLoadListener<? super AdT> callback);

    /** Returns true if an ad is ready. */
    boolean isReady();
}
