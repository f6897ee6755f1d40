// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a renderer-disabled event posted to the listener.
package events;

import app.ads.TaskHolder;
import app.ads.CounterSet;

public final class DisabledTask implements Runnable {
    public final TaskHolder holder;
    public final CounterSet counters;

    public DisabledTask(TaskHolder holder, CounterSet counters) {
        this.holder = holder;
        this.counters = counters;
    }

    @Override
    public void run() {
        // the listener stand-ins take no such event
    }
}
