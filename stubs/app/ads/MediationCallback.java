// Stand-in for a Google Mobile Ads SDK internal: a mediation load callback.
package app.ads;

import android.os.RemoteException;

public interface MediationCallback {
    void onFailedWithError(Object details) throws RemoteException;

    void onFailedWithMessage(int code, String message) throws RemoteException;

    void onFailedWithCode(int code) throws RemoteException;
}
