// Stand-in for a Google Mobile Ads SDK internal: the remote listener of a shown rewarded ad.
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdd;

public interface RewardedAdListener {
    void onOpened() throws RemoteException;

    void onShown() throws RemoteException;

    void onClosed() throws RemoteException;

    void onFailedToShow(zzbdd error) throws RemoteException;

    void onFailedToShow(int errorCode) throws RemoteException;

    void onRewarded(RewardData reward) throws RemoteException;
}
