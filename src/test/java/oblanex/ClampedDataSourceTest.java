/*
 * Checks that ClampedDataSource offsets reads by its slice start over a byte-array-backed source.
 */
package oblanex;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class ClampedDataSourceTest {
    @Test
    public void readsFromItsOffsetWithinTheSlice() throws Exception {
        File file = File.createTempFile("source", ".bin");
        Files.write(file.toPath(), "0123456789abcdef".getBytes(StandardCharsets.US_ASCII));
        final byte[] bytes = Files.readAllBytes(file.toPath());
        DataSource fileSource = new DataSource() {
            @Override
            public long getLength() {
                return bytes.length;
            }

            @Override
            public InputStream openStream(long offset, long length) {
                // Serves ranges straight from the array, so any offsetting must come from the
                // clamp.
                return new ByteArrayInputStream(bytes, (int) offset, (int) length);
            }

            @Override
            public void close() {
            }
        };
        // The slice starts at byte 2 and spans 10 bytes, "23456789ab"; offset 2 within it is
        // absolute byte 4, so reading 4 bytes gives "4567".
        try (InputStream in = new ClampedDataSource(fileSource, 2, 10).openStream(2, 4)) {
            assertEquals("4567", new String(in.readAllBytes(), StandardCharsets.US_ASCII));
        } finally {
            file.delete();
        }
    }
}
