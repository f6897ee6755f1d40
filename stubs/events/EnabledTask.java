// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a renderer-enabled event, handed to the holder's listener.
package events;

import app.ads.TaskHolder;
import app.ads.CounterSet;

public final class EnabledTask implements Runnable {
    public final TaskHolder holder;
    public final CounterSet counters;

    public EnabledTask(TaskHolder holder, CounterSet counters) {
        this.holder = holder;
        this.counters = counters;
    }

    @Override
    public void run() {
        holder.reportState(counters);
    }
}
