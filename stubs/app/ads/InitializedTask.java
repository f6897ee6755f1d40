// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a decoder-initialized event, handed to the holder's listener.
package app.ads;


public final class InitializedTask implements Runnable {
    public final TaskHolder holder;
    public final String decoderName;
    public final long initializedAt;
    public final long duration;

    public InitializedTask(TaskHolder holder, String decoderName, long initializedAt, long duration) {
        this.holder = holder;
        this.decoderName = decoderName;
        this.initializedAt = initializedAt;
        this.duration = duration;
    }

    public InitializedTask(TaskHolder holder, String decoderName, long initializedAt, long duration, Object unused) {
        this.holder = holder;
        this.decoderName = decoderName;
        this.initializedAt = initializedAt;
        this.duration = duration;
    }

    @Override
    public void run() {
        holder.reportProgress(decoderName, initializedAt, duration);
    }
}
