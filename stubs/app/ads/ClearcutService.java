// Stand-in for the Google Mobile Ads SDK's Clearcut logging service interface.
package app.ads;

import android.os.RemoteException;

public interface ClearcutService {
    void initialize(Object context, String logSource) throws RemoteException;
}
