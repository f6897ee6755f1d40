// Stand-in for a Google Mobile Ads SDK internal: tells a listener the error code of a failed load (kind 6: rewarded load listener, 7: rewarded video listener).
package mediation;

import android.os.RemoteException;

import app.ads.RewardedLoadListener;
import app.ads.RewardedVideoListener;

public final class ErrorCodeAction implements util.AtomicRefs.Action<Object> {
    public final int errorCode;
    public final int kind;

    public ErrorCodeAction(int errorCode, int kind) {
        this.errorCode = errorCode;
        this.kind = kind;
    }

    @Override
    public void apply(Object listener) throws RemoteException {
        if (kind == 6) {
            ((RewardedLoadListener) listener).onFailedToLoad(errorCode);
        } else {
            ((RewardedVideoListener) listener).onFailedToLoad(errorCode);
        }
    }
}
