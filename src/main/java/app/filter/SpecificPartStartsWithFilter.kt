/*
 * Matches when the first occurrence of the filter text in the scheme-specific part, found
 * honouring ignoreCase, passes isDomainStart; later occurrences are not tried.
 */
package app.filter

import android.net.Uri

internal class SpecificPartStartsWithFilter(
    filter: String,
    index: Int,
    ignoreCase: Boolean,
    domainMatcher: DomainMatcher?,
    priority: Int,
) : UrlFilter(filter, index, ignoreCase, domainMatcher, priority) {
    override fun matches(url: Uri): Boolean {
        val urlString = url.schemeSpecificPart
        val i = urlString.indexOf(filter, ignoreCase = ignoreCase)
        return i > -1 && isDomainStart(urlString, i)
    }

    override val type get() = 4
}
