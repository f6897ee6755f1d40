// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): CeaUtil's SEI caption reader; no captions are decoded here, the payload is skipped.
package app.ads;

public final class CaptionSeiReader {
    private CaptionSeiReader() {
    }

    public static void consume(long timeUs, ParsableBuffer buffer, SampleOutput[] outputs) {
        buffer.setPosition(buffer.limit());
    }
}
