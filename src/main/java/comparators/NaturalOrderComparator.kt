/*
 * Orders comparable values by their own compareTo, and reversed() hands back the reverse-order
 * singleton rather than building a wrapper.
 */
package comparators

object NaturalOrderComparator : Comparator<Comparable<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseNaturalOrderComparator
    }

}
