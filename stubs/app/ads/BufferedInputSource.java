// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): an ExtractorInput that can peek ahead without reading.
package app.ads;

public interface BufferedInputSource extends InputSource {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
