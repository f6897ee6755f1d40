// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): the bytes read before a data source's own.
package app.ads;

public final class ByteHolder {
    public final byte[] data;

    public ByteHolder(byte[] data) {
        this.data = data;
    }
}
