// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a video-size event posted to the listener.
package app.ads;


public final class VideoSizeTask implements Runnable {
    public final TaskHolder holder;
    public final int width;
    public final int height;
    public final int rotation;
    public final float pixelRatio;

    public VideoSizeTask(TaskHolder holder, int width, int height, int rotation, float pixelRatio) {
        this.holder = holder;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.pixelRatio = pixelRatio;
    }

    @Override
    public void run() {
        // the listener stand-ins take no such event
    }
}
