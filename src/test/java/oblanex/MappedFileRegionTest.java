/*
 * Checks that MappedFileRegion feeds the same region bytes into every digest it is given.
 */
package oblanex;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Test;

public class MappedFileRegionTest {
    @Test
    public void everyDigestSeesTheSameBytesAtTheRegionOffset() throws Exception {
        File file = File.createTempFile("region", ".bin");
        Files.write(file.toPath(), "0123456789abcdef".getBytes(StandardCharsets.US_ASCII));
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            MessageDigest first = MessageDigest.getInstance("SHA-256");
            MessageDigest second = MessageDigest.getInstance("SHA-256");
            // The region covers file bytes 4 to 13, "456789abcd"; offset 2 for 4 bytes within it
            // is "6789", so both digests must equal a fresh SHA-256 of that string.
            new MappedFileRegion(raf.getChannel(), 4, 10).updateDigests(new MessageDigest[]{first, second}, 2, 4);
            byte[] expected = MessageDigest.getInstance("SHA-256").digest("6789".getBytes(StandardCharsets.US_ASCII));
            assertArrayEquals(expected, first.digest());
            assertArrayEquals(expected, second.digest());
        } finally {
            file.delete();
        }
    }
}
