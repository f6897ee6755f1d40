// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): DataSource, read as an InputStream.
package app.ads;

import java.io.IOException;

public interface DataStream {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
