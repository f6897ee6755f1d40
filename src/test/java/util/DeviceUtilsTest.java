/*
 * Checks DeviceUtils' handling of mouse buttons, the file-size text, the search for a ZIP
 * end-of-central-directory record, and the rejection of unknown feature names. mouseDown builds
 * one-pointer mouse press events for the button checks.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Pair;
import android.view.MotionEvent;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    @Test
    public void theSecondaryButtonIsTheRightOneNotTheMiddleOne() {
        MotionEvent right = mouseDown(MotionEvent.BUTTON_SECONDARY);
        assertTrue(DeviceUtils.isSecondaryButton(right));
        assertFalse(DeviceUtils.isPrimaryButton(right));
        assertTrue(DeviceUtils.isPrimaryButton(mouseDown(MotionEvent.BUTTON_PRIMARY)));
        assertFalse(DeviceUtils.isSecondaryButton(mouseDown(MotionEvent.BUTTON_TERTIARY)));
    }

    @Test
    public void aSizeIsShownInItsFormatAndAnUnknownOneAsNotAvailable() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        DeviceUtils.setFileSizeText(view, 2048, "Size: %s");
        // The decimal separator depends on the locale, hence [.,] in the pattern.
        assertTrue(view.getText().toString(), view.getText().toString().matches("Size: 2[.,]\\d+ kB"));
        DeviceUtils.setFileSizeText(view, -1, null);
        assertEquals("n/a", view.getText().toString());
    }

    @Test
    public void findsTheEndRecordBehindAZipComment() throws Exception {
        File zip = File.createTempFile("eocd", ".zip");
        try {
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                out.putNextEntry(new ZipEntry("a.txt"));
                out.write("hello".getBytes("UTF-8"));
                out.closeEntry();
                // Adds a 4-byte comment after the 22-byte fixed end record.
                out.setComment("note");
            }
            try (RandomAccessFile file = new RandomAccessFile(zip, "r")) {
                // 0xffff is the largest comment a ZIP's 16-bit length field allows.
                Pair<ByteBuffer, Long> found = DeviceUtils.findEndOfCentralDirectory(file, 0xffff);
                // The record starts 22 + 4 = 26 bytes before the end of the file.
                assertEquals(Long.valueOf(zip.length() - 22 - 4), found.second);
                // The well-known ZIP end-record signature, so the returned buffer starts at the
                // record and reads little-endian.
                assertEquals(0x06054b50, found.first.getInt(0));
                // with no room for the comment the record is not found
                assertNull(DeviceUtils.findEndOfCentralDirectory(file, 2));
            }
            // a file shorter than the record holds none
            try (RandomAccessFile file = new RandomAccessFile(zip, "rw")) {
                // One byte shorter than the 22-byte minimum record.
                file.setLength(21);
                assertNull(DeviceUtils.findEndOfCentralDirectory(file, 0xffff));
            }
        } finally {
            zip.delete();
        }
    }

    @Test
    public void anUnknownFeatureNameIsRefused() {
        try {
            DeviceUtils.isFeatureEnabled("NO_SUCH_FEATURE");
            fail();
        } catch (RuntimeException expected) {
            assertEquals("Unknown feature NO_SUCH_FEATURE", expected.getMessage());
        }
    }

    private static MotionEvent mouseDown(int buttons) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        properties.toolType = MotionEvent.TOOL_TYPE_MOUSE;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        // buttonState carries the button under test; the pointer's tool type is mouse, while
        // source, flags and device are 0.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1,
                new MotionEvent.PointerProperties[]{properties}, new MotionEvent.PointerCoords[]{coords},
                0, buttons, 1f, 1f, 0, 0, 0, 0);
    }
}
