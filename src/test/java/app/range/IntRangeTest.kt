/*
 * Checks IntRange's text form and its equality by bounds, where any range whose start exceeds its
 * end equals EMPTY, and checks how IntProgressionIterator steps and ends.
 */
package app.range

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test

class IntRangeTest {
    @Test
    fun rangesCompareByBoundsAndAllEmptyOnesAreEqual() {
        assertEquals("1..3", IntRange(1, 3).toString())
        assertNotEquals(IntRange(1, 3), IntRange(1, 4))
        assertEquals(IntRange.EMPTY, IntRange(5, 2))
        assertEquals(-1, IntRange(5, 2).hashCode())
    }

    @Test
    fun iteratorGivesEachValueOnceAndNoneForAnEmptyRange() {
        val iterator = IntProgressionIterator(1, 5, 2)
        // From 1 to 5 in steps of 2, the three calls give 1, 3 and 5, and the last value equals
        // the end.
        assertEquals(listOf(1, 3, 5), List(3) { iterator.nextInt() })
        assertFalse(iterator.hasNext())
        val empty = IntProgressionIterator(5, 2, 1)
        assertFalse(empty.hasNext())
        try {
            empty.nextInt()
            throw AssertionError("an empty range gave a value")
        } catch (expected: NoSuchElementException) {
        }
    }
}
