/*
 * Returns the zero-based position of the second byte within 0x9F–0xF1 when the lead byte is 0x82,
 * otherwise -1.
 */
package charset;

public class ShiftJisCharLength extends CharLengthDetector {
    @Override
    public int charLength(byte[] data, int offset) {
        int charLen = -1;
        switch (data[offset] & 0xFF) {
            case 0x82: {
                final int second = data[offset + 1] & 0xFF;
                if (second >= 0x9F && second <= 0xF1) {
                    // For example, 0x82 0xA0 gives 1, and 0x82 0xF1 gives the top value 82.
                    charLen = second - 0x9F;
                }
                break;
            }
        }
        return charLen;
    }
}
