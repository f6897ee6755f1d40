/*
 * Matches a regular expression against the full URI string, honouring ignoreCase: mode 0 uses re2j
 * and needs the whole string to match, mode 1 uses a Kotlin Regex that accepts a match anywhere.
 */
package app.filter

import android.net.Uri
import com.google.re2j.Pattern as CompiledPattern

internal class PatternRuleFilter(
    filter: String,
    index: Int,
    ignoreCase: Boolean,
    domainMatcher: DomainMatcher?,
    priority: Int,
    private val mode: Int,
) : UrlFilter(filter, index, ignoreCase, domainMatcher, priority) {
    private val matcher =
        when (mode) {
            1 -> if (ignoreCase) Regex(this.filter, RegexOption.IGNORE_CASE) else Regex(this.filter)
            else -> CompiledPattern.compile(this.filter, if (ignoreCase) 1 else 0)
        }

    override fun matches(uri: Uri): Boolean {
        return when (mode) {
            0 -> (matcher as CompiledPattern).matches(uri.toString())
            else -> (matcher as Regex).containsMatchIn(uri.toString())
        }
    }

    override val type get() =
        when (mode) {
            0 -> 7
            else -> 9
        }
    override val isComplex get() = true
}
