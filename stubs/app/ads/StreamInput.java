// Stand-in for ExoPlayer's ExtractorInput (as bundled in the Google Mobile Ads SDK): the InputSource that is read and peeked.
package app.ads;

public interface StreamInput extends InputSource {
    int read(byte[] buffer, int offset, int length);

    void resetPeekPosition();
}
