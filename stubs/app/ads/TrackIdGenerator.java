// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): TsPayloadReader's TrackIdGenerator, the next track id and its format id.
package app.ads;

public interface TrackIdGenerator {
    void next();

    int getTrackId();

    String getFormatId();
}
