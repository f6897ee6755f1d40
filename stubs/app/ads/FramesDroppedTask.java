// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a dropped-frames event posted to the listener.
package app.ads;


public final class FramesDroppedTask implements Runnable {
    public final TaskHolder holder;
    public final int count;
    public final long elapsedMs;

    public FramesDroppedTask(TaskHolder holder, int count, long elapsedMs) {
        this.holder = holder;
        this.count = count;
        this.elapsedMs = elapsedMs;
    }

    public FramesDroppedTask(TaskHolder holder, int count, long elapsedMs, Object unused) {
        this.holder = holder;
        this.count = count;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public void run() {
        // the listener stand-ins take no such event
    }
}
