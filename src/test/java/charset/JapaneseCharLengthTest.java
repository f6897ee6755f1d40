package charset;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JapaneseCharLengthTest {
    @Test
    public void hiraganaGiveTheirOrderInEachCharset() {
        assertEquals(2, new EucJpCharLength().charLength(new byte[]{(byte) 0xA4, (byte) 0xA3}, 0));
        assertEquals(82, new EucJpCharLength().charLength(new byte[]{(byte) 0xA4, (byte) 0xF3}, 0));
        assertEquals(1, new ShiftJisCharLength().charLength(new byte[]{'x', (byte) 0x82, (byte) 0xA0}, 1));
        // a Shift_JIS hiragana is none in EUC-JP, and a byte past the last hiragana is none either
        assertEquals(-1, new EucJpCharLength().charLength(new byte[]{(byte) 0x82, (byte) 0xA0}, 0));
        assertEquals(-1, new ShiftJisCharLength().charLength(new byte[]{(byte) 0x82, (byte) 0xF2}, 0));
    }
}
