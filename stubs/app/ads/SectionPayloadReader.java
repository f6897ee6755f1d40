// Stand-in for ExoPlayer's SectionPayloadReader (as bundled in the Google Mobile Ads SDK): reads each whole section.
package app.ads;

public interface SectionPayloadReader {
    void init(TimeOffsetAdjuster timestampAdjuster, ExtractorSink output, TrackIdAllocator idGenerator);

    void consume(ParseBuffer sectionData);
}
