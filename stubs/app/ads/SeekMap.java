// Stand-in for ExoPlayer's SeekMap (as bundled in the Google Mobile Ads SDK): where in a stream playback can start.
package app.ads;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
