// Stand-in for ExoPlayer's SeekPoint (as bundled in the Google Mobile Ads SDK): a time and its byte position.
package app.ads;

public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
