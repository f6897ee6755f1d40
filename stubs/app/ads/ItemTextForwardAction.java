// Stand-in for a Google Mobile Ads SDK internal: forwards the reward with its type and amount to a reward item listener.
package app.ads;

import android.os.RemoteException;

public final class ItemTextForwardAction implements util.AtomicRefs.Action<RewardItemListener> {
    public final RewardData reward;
    public final String type;
    public final String amount;
    public final int kind;

    public ItemTextForwardAction(RewardData reward, String type, String amount, int kind) {
        this.reward = reward;
        this.type = type;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public void apply(RewardItemListener listener) throws RemoteException {
        listener.onRewarded(reward, type, amount);
    }
}
