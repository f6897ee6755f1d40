/*
 * Exposes a window of another DataSource, with every offset clamped to the wrapped source's
 * bounds.
 */
package oblanex;

import java.io.IOException;
import java.io.InputStream;

public final class ClampedDataSource extends DataSource {
    public final DataSource source;
    public final long start;
    public final long end;

    public ClampedDataSource(final DataSource source, final long offset, final long size) {
        // The source must be assigned first because clampOffset reads its length.
        this.source = source;
        start = clampOffset(offset);
        // With source length 100, offset 90 and size 20, start is 90 and end clamps to 100, so
        // getLength is 10.
        end = clampOffset(start + size);
    }

    @Override
    public final long getLength() {
        return end - start;
    }

    @Override
    public final void close() {
    }

    @Override
    public final InputStream openStream(final long offset, final long size) throws IOException {
        final long clampedOffset = clampOffset(start + offset);
        return source.openStream(clampedOffset, clampOffset(size + clampedOffset) - clampedOffset);
    }

    public final long clampOffset(final long offset) {
        if (offset < 0L) {
            return 0L;
        }
        if (offset > source.getLength()) {
            return source.getLength();
        }
        return offset;
    }
}
