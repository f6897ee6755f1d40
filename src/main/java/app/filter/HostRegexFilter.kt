/*
 * Matches a regular expression against a URI's host, or against the whole URI string when the host
 * is null, with the engine and the matching style both picked by mode.
 */
package app.filter

import android.net.Uri
import com.google.re2j.Pattern as CompiledPattern
import java.util.regex.Pattern

internal class HostRegexFilter(
    filter: String,
    index: Int,
    ignoreCase: Boolean,
    domainMatcher: DomainMatcher?,
    priority: Int,
    private val mode: Int,
) : UrlFilter(filter, index, ignoreCase, domainMatcher, priority) {
    /**
     * Mode 1 builds a case-insensitive java.util.regex Pattern; any other mode builds an re2j
     * pattern with flag value 1, and matches casts it back by the same mode test.
     */
    private val pattern =
        when (mode) {
            1 -> Pattern.compile(this.filter, Pattern.CASE_INSENSITIVE)
            else -> CompiledPattern.compile(this.filter, 1)
        }

    override fun matches(uri: Uri): Boolean {
        // Mode 0 needs the entire host to match, while mode 1 accepts a match anywhere through
        // find. Example: pattern "ads" on host "ads.example" fails in mode 0 and matches in mode
        // 1.
        return when (mode) {
            0 ->
                uri.host?.let {
                    (pattern as CompiledPattern).matches(it)
                } ?: (pattern as CompiledPattern).matches(uri.toString())
            else ->
                uri.host?.let {
                    (pattern as Pattern).matcher(it).find()
                } ?: (pattern as Pattern).matcher(uri.toString()).find()
        }
    }

    override val type get() =
        when (mode) {
            0 -> 8
            else -> 10
        }

    override val isComplex get() = true
}
