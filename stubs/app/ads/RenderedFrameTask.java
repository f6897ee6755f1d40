// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a first-frame event posted to the listener.
package app.ads;


public final class RenderedFrameTask implements Runnable {
    public final TaskHolder holder;
    public final Object output;
    public final long renderTimeMs;

    public RenderedFrameTask(TaskHolder holder, Object output, long renderTimeMs) {
        this.holder = holder;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        // the listener stand-ins take no such event
    }
}
