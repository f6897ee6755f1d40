package app.range

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class IntRangeTest {
    @Test
    fun emptyRangesAreEqualAndARangePrintsItsBounds() {
        assertEquals(IntRange(1, 0), IntRange(5, 2))
        assertEquals(-1, IntRange(5, 2).hashCode())
        assertEquals("1..3", IntRange(1, 3).toString())
    }

    @Test(expected = NoSuchElementException::class)
    fun iteratorGivesEachValueOnceThenThrows() {
        val iterator = IntProgressionIterator(1, 3, 1)
        assertEquals(listOf(1, 2, 3), List(3) { iterator.a() })
        assertFalse(iterator.hasNext())
        iterator.a()
    }
}
