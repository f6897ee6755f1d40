/*
 * Checks that ThemeUtils.readLength reads a length from a stream, and that a length buffer of the
 * wrong size makes it throw a FetchException with no message.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;

import org.junit.Test;

import app.ui.ThemeUtils;

public class FetchExceptionTest {
    @Test
    public void aWrongSizedLengthBufferIsReportedAsAFetchException() throws Exception {
        // 261 is 1 × 256 + 5, the two stream bytes read high byte first.
        assertEquals(261, ThemeUtils.readLength(new ByteArrayInputStream(new byte[]{1, 5}), new byte[2], new byte[4]));
        try {
            ThemeUtils.readLength(new ByteArrayInputStream(new byte[]{1, 5}), new byte[3], new byte[4]);
            fail();
        } catch (FetchException expected) {
            assertNull(expected.getMessage());
        }
    }
}
