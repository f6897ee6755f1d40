// Stand-in for a Google Mobile Ads SDK internal: tells a rewarded load listener that the ad failed to load.
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdd;

public final class FailureAction implements util.AtomicRefs.Action<RewardedLoadListener> {
    public final zzbdd error;
    public final int kind;

    public FailureAction(zzbdd error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void apply(RewardedLoadListener listener) throws RemoteException {
        listener.onFailedToLoad(error);
    }
}
