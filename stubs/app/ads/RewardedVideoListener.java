// Stand-in for a Google Mobile Ads SDK internal: the remote rewarded-video listener.
package app.ads;

import android.os.RemoteException;

public interface RewardedVideoListener {
    void onLoaded() throws RemoteException;

    void onFailedToLoad(int errorCode) throws RemoteException;

    void onOpened() throws RemoteException;

    void onStarted() throws RemoteException;

    void onCompleted() throws RemoteException;

    void onClosed() throws RemoteException;

    void onLeftApplication() throws RemoteException;

    void onRewarded(RewardData reward) throws RemoteException;
}
