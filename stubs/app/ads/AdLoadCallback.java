// Stand-in for a Google Mobile Ads SDK internal: an ad load callback.
package app.ads;

import android.os.RemoteException;

public interface AdLoadCallback {
    void onFailure(Object details) throws RemoteException;
}
