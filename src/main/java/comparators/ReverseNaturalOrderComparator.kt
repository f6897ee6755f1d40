/*
 * Orders comparable values by swapping the arguments to compareTo, so larger values come first,
 * and reversed() returns the natural-order singleton.
 */
package comparators

object ReverseNaturalOrderComparator : Comparator<Comparable<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }

}
