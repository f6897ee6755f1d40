// Stand-in for ExoPlayer's SeekMap.Unseekable (as bundled in the Google Mobile Ads SDK): playback can only start at the start position.
package app.ads;

public final class UnseekableMap implements SeekMap {
    private final long durationUs;
    private final long startPosition;

    public UnseekableMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        SeekPoint start = new SeekPoint(0L, startPosition);
        return new SeekPoints(start, start);
    }
}
