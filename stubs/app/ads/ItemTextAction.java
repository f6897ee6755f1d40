// Stand-in for a Google Mobile Ads SDK internal: tells a reward data listener of the reward with its type and amount.
package app.ads;

import android.os.RemoteException;

public final class ItemTextAction implements util.AtomicRefs.Action<RewardDataListener> {
    public final RewardData reward;
    public final String type;
    public final String amount;
    public final int kind;

    public ItemTextAction(RewardData reward, String type, String amount, int kind) {
        this.reward = reward;
        this.type = type;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public void apply(RewardDataListener listener) throws RemoteException {
        listener.onRewarded(reward, type, amount);
    }
}
