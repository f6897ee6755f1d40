// Stand-in for a Google Mobile Ads SDK internal: flushes the batched events of a holder.
package jobs;

import app.ads.TaskHolder;

public final class FlushTask implements Runnable {
    public final TaskHolder holder;

    public FlushTask(TaskHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ((java.util.Map<?, ?>) holder.first).clear();
    }
}
