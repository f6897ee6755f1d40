// Stand-in for a Google Mobile Ads SDK internal: the remote listener told when a rewarded ad loads or fails to.
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdd;

public interface RewardedLoadListener {
    void onLoaded() throws RemoteException;

    void onFailedToLoad(zzbdd error) throws RemoteException;

    void onFailedToLoad(int errorCode) throws RemoteException;
}
