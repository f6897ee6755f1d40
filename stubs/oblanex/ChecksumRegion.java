// Stand-in for Play Core's checksummed data region (APK signature verification): a byte range fed to message digests.
package oblanex;

import java.io.IOException;
import java.security.MessageDigest;

public interface ChecksumRegion {
    long getSize();

    void updateDigests(MessageDigest[] digests, long position, int n) throws IOException;
}
