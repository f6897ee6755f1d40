// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): reads the system clock reference of an MPEG-PS pack header at the buffer's position, without moving it.
package app.ads;

public final class PackHeaderReader {
    private PackHeaderReader() {
    }

    /** The 33-bit SCR base (90 kHz), or the unset time if the header is short or its marker bits are wrong. */
    public static long readTimestamp(ParsableBuffer buffer) {
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] b = new byte[9];
        System.arraycopy(buffer.data, buffer.getPosition(), b, 0, 9);
        // '01' then the marker bits after each part of the SCR, and the two after the rate
        if ((b[0] & 0xC4) != 0x44 || (b[2] & 4) != 4 || (b[4] & 4) != 4 || (b[5] & 1) != 1
                || (b[8] & 3) != 3) {
            return -9223372036854775807L;
        }
        return ((b[0] & 0x38L) >> 3) << 30 | (b[0] & 3L) << 28 | (b[1] & 0xFFL) << 20
                | ((b[2] & 0xF8L) >> 3) << 15 | (b[2] & 3L) << 13 | (b[3] & 0xFFL) << 5
                | (b[4] & 0xF8L) >> 3;
    }
}
