// Stand-in for ExoPlayer's ExtractorInput peeking (as bundled in the Google Mobile Ads SDK): a StreamInput that reads ahead without consuming.
package app.ads;

public interface PeekableStreamInput extends StreamInput, BufferedInputSource {
    boolean advancePeekPosition(int length, boolean allowEndOfInput);
}
