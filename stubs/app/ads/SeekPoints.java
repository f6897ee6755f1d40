// Stand-in for ExoPlayer's SeekMap.SeekPoints (as bundled in the Google Mobile Ads SDK): the points at or around a seek time.
package app.ads;

public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
