/*
 * Models an inclusive integer range stepping by 1, where all empty ranges count as equal and hash
 * to -1.
 */
package app.range

import app.range.a_2

class IntRange(start: Int, endInclusive: Int) : a_2(start, endInclusive, 1) {

    companion object {
        /**
         * Empty because isEmpty sees 1 > 0.
         */
        val EMPTY: IntRange =
            IntRange(1, 0)
    }

    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                q == other.q && r == other.r)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * q + r
    }

    override fun isEmpty(): Boolean = q > r

    override fun toString(): String = "$q..$r"
}
