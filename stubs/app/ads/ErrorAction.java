// Stand-in for a Google Mobile Ads SDK internal: tells a rewarded ad listener that the ad failed to show.
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdd;

public final class ErrorAction implements util.AtomicRefs.Action<RewardedAdListener> {
    public final zzbdd error;
    public final int kind;

    public ErrorAction(zzbdd error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void apply(RewardedAdListener listener) throws RemoteException {
        listener.onFailedToShow(error);
    }
}
