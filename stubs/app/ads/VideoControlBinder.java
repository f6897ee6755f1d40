// Stand-in for the Google Mobile Ads SDK's remote video controller: mutes and tells whether it is muted.
package app.ads;

import android.os.RemoteException;

public interface VideoControlBinder {
    void setMuted(boolean muted) throws RemoteException;

    boolean isMuted() throws RemoteException;
}
