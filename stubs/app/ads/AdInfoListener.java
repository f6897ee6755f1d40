// Stand-in for a Google Mobile Ads SDK internal: told the information of an ad request.
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdr;

public interface AdInfoListener {
    void onAdRequestInfo(zzbdr info) throws RemoteException;
}
