package app.range

class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    val end: Int =
        last
    var hasMore: Boolean =
        if (step > 0) first <= last else first >= last
    /**
     * An empty range starts next at end with hasMore false, so the first nextInt() call throws.
     */
    var next =
        if (hasMore) first else end

    // Returns the end value once more and only then reports exhaustion.
    override fun nextInt(): Int {
        val value = next
        if (value == end) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }

    override fun hasNext(): Boolean = hasMore
}
