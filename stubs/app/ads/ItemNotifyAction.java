// Stand-in for a Google Mobile Ads SDK internal: tells a rewarded video listener of the reward.
package app.ads;

import android.os.RemoteException;

public final class ItemNotifyAction implements util.AtomicRefs.Action<RewardedVideoListener> {
    public final RewardData reward;

    public ItemNotifyAction(RewardData reward) {
        this.reward = reward;
    }

    @Override
    public void apply(RewardedVideoListener listener) throws RemoteException {
        listener.onRewarded(reward);
    }
}
