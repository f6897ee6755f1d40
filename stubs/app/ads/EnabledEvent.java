// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a renderer-enabled event, handed to the holder's listener.
package app.ads;


public final class EnabledEvent implements Runnable {
    public final TaskHolder holder;
    public final CounterSet counters;

    public EnabledEvent(TaskHolder holder, CounterSet counters, int unused) {
        this.holder = holder;
        this.counters = counters;
    }

    @Override
    public void run() {
        holder.reportState(counters);
    }
}
