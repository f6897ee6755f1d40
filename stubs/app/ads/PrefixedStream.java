// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a data source that reads the held bytes first, then the stream.
package app.ads;

import java.io.IOException;

public final class PrefixedStream implements DataStream {
    private final ByteHolder prefix;
    private final int prefixLength;
    private final DataStream stream;
    private int position;

    public PrefixedStream(ByteHolder prefix, int prefixLength, DataStream stream) {
        this.prefix = prefix;
        this.prefixLength = prefixLength;
        this.stream = stream;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (position < prefixLength) {
            int count = Math.min(length, prefixLength - position);
            System.arraycopy(prefix.data, position, buffer, offset, count);
            position += count;
            return count;
        }
        return stream.read(buffer, offset, length);
    }
}
