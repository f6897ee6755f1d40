/*
 * Checks that the shared natural-order and reverse-order comparator instances sort strings both
 * ways, and that reversing the reverse one yields the natural instance.
 */
package comparators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class NaturalOrderComparatorTest {
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void naturalAndReverseOrderSortAndReverseEachOther() {
        List<String> words = new ArrayList<>(Arrays.asList("b", "c", "a"));
        words.sort((Comparator) NaturalOrderComparator.INSTANCE);
        assertEquals(Arrays.asList("a", "b", "c"), words);
        words.sort((Comparator) NaturalOrderComparator.INSTANCE.reversed());
        assertEquals(Arrays.asList("c", "b", "a"), words);
        // assertSame demands the very same singleton, not just an equal comparator.
        assertSame(NaturalOrderComparator.INSTANCE, ReverseNaturalOrderComparator.INSTANCE.reversed());
    }
}
