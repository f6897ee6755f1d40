/*
 * Returns the zero-based position of the second byte within 0xA1–0xF3 when the lead byte is 0xA4,
 * otherwise -1.
 */
package charset;

public class EucJpCharLength extends CharLengthDetector {
    @Override
    public int charLength(byte[] data, int offset) {
        int charLen = -1;
        switch (data[offset] & 0xFF) {
            case 0xA4: {
                int second = data[offset + 1] &  0xFF;
                if (second >= 0xA1 && second <= 0xF3) {
                    // For example, 0xA4 0xA2 gives 1, and 0xA4 0xF3 gives the top value 82.
                    charLen = second - 0xA1;
                }
                break;
            }
        }
        return charLen;
    }
}
