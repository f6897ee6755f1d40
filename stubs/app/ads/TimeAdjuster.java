// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): TimestampAdjuster, turning a stream's 90 kHz timestamp into the playback time.
package app.ads;

public interface TimeAdjuster {
    long adjust(long timestamp);
}
