// Stand-in for ExoPlayer's TsPayloadReader (as bundled in the Google Mobile Ads SDK): reads the payloads of one transport stream.
package app.ads;

public interface PayloadReader {
    void createTracks(TimeOffsetAdjuster timestampAdjuster, ExtractorSink output, TrackIdAllocator idGenerator);

    void onDiscontinuity();

    void consume(ParseBuffer data, int flags);
}
