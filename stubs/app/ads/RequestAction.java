// Stand-in for a Google Mobile Ads SDK internal: hands an ad request's information to its listener.
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdr;

public final class RequestAction implements util.AtomicRefs.Action<AdInfoListener> {
    public final zzbdr info;
    public final int kind;

    public RequestAction(zzbdr info, int kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void apply(AdInfoListener listener) throws RemoteException {
        listener.onAdRequestInfo(info);
    }
}
