// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): reads a big-endian int from a byte array.
package app.ads;

public final class ByteUtil {
    private ByteUtil() {
    }

    public static int peekInt(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }
}
