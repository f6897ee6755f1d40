package app.filter.entry

/**
 * A record of the filter list that SplitDexHelper.writeFilters writes: its type, two flags, the
 * filtered text and a secondary text.
 */
class FilterEntry(
    private val type: Int,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val filtered: String,
    val secondary: String,
) {
    fun type() = type
}
