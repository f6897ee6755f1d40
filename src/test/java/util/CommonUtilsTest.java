/*
 * Checks CommonUtils' mapping of folder names to bookmark folders, with blank or null giving the
 * root, and its duration formatting and colour helpers.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import app.bookmark.Bookmark;

public class CommonUtilsTest {
    @Test
    public void aCategoryNamesItsFolderAndABlankOneIsTheTopLevel() {
        Bookmark.Folder work = CommonUtils.folderSource("Work");
        assertEquals("folder://Work", work.url);
        assertEquals("Work", work.title);
        assertSame(Bookmark.Folder.Root.INSTANCE, CommonUtils.folderSource(" "));
        assertSame(Bookmark.Folder.Root.INSTANCE, CommonUtils.folderSource(null));
    }

    @Test
    public void durationsRoundIntoTheirUnitAndTextGetsAContrastingColour() {
        // Durations are in nanoseconds: 1,499,999 rounds down to 1 ms, 1.5 s rounds up to 2 s, and
        // -1.5 µs gives -2.
        assertEquals("  1 ms", CommonUtils.formatDuration(1_499_999));
        assertEquals(" -2 \u00b5s", CommonUtils.formatDuration(-1500));
        assertEquals("  2 s ", CommonUtils.formatDuration(1_500_000_000));
        // A blue background gets white text, and a green one gets black.
        assertEquals(0xFFFFFFFF, CommonUtils.contrastingTextColor(0xFF0000FF));
        assertEquals(0xFF000000, CommonUtils.contrastingTextColor(0xFF00FF00));
        assertEquals("#336699", CommonUtils.colorToHex(0xFF336699));
        assertEquals("id=5", StringConcat.concatWithLong(8, "id=", 5));
    }
}
