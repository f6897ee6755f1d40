// Stand-in for ExoPlayer's Extractor (as bundled in the Google Mobile Ads SDK): finds and reads one container format.
package app.ads;

public interface StreamExtractor {
    boolean sniff(StreamInput input);

    void init(ExtractorSink output);

    void seek(long position, long timeUs);

    int read(StreamInput input, SeekPosition seekPosition);
}
