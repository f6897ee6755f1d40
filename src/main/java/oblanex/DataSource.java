/*
 * Abstract closeable byte source that reports its length and opens streams over a given range.
 */
package oblanex;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class DataSource implements Closeable {
    public abstract long getLength();

    public abstract InputStream openStream(long offset, long length) throws IOException;
}
