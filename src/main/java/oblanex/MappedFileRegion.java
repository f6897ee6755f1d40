/*
 * Feeds a region of a file channel, starting at a fixed offset, into message digests by
 * memory-mapping the requested slice.
 */
package oblanex;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class MappedFileRegion implements ChecksumRegion {

    public final FileChannel channel;
    public final long offset;
    public final long size;

    public MappedFileRegion(final FileChannel channel, final long offset, final long size) {
        this.channel = channel;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final long getSize() {
        return size;
    }

    @Override
    public final void updateDigests(
            final MessageDigest[] digests,
            final long position,
            final int n) throws IOException {

        // position is relative to the region, so with offset 1000, position 200 and n 50 the
        // mapping covers file bytes 1200 to 1249.
        final MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, offset + position, n);
        map.load();
        // MessageDigest.update(ByteBuffer) advances the buffer to its limit, so the position is
        // reset before each digest; otherwise only the first digest would see the bytes.
        for (int length = digests.length, i = 0; i < length; i++) {
            final MessageDigest messageDigest = digests[i];
            // Called through Buffer so the base-class position(int) is used
            ((Buffer) map).position(0);
            messageDigest.update(map);
        }
    }
}
