// Stand-in for a Google Mobile Ads SDK internal: tells a rewarded ad listener of the reward.
package app.ads;

import android.os.RemoteException;

public final class ItemAction implements util.AtomicRefs.Action<RewardedAdListener> {
    public final RewardData reward;

    public ItemAction(RewardData reward) {
        this.reward = reward;
    }

    @Override
    public void apply(RewardedAdListener listener) throws RemoteException {
        listener.onRewarded(reward);
    }
}
