// Stand-in for a Google Mobile Ads SDK internal: told of a reward with its type and amount.
package app.ads;

import android.os.RemoteException;

public interface RewardDataListener {
    void onRewarded(RewardData reward, String type, String amount) throws RemoteException;
}
