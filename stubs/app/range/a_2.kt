// Stand-in for the Kotlin standard library's IntProgression under a short name (q = first, r = last): hands on to kotlin.ranges.IntProgression.
package app.range

open class a_2(start: Int, endInclusive: Int, step: Int) {
    private val progression = IntProgression.fromClosedRange(start, endInclusive, step)
    val q: Int = progression.first
    val r: Int = progression.last

    open fun isEmpty(): Boolean = progression.isEmpty()
}
