/*
 * Matches when the first occurrence of the filter text in the URI string ends at the string's end
 * or right before a character isSeparatorChar accepts; later occurrences are never tested.
 */
package app.filter

import android.net.Uri

internal class SeparatedContainsFilter(filter: String, index: Int, domainMatcher: DomainMatcher?, priority: Int) : UrlFilter(filter, index, false, domainMatcher, priority) {
    override fun matches(url: Uri): Boolean {
        val urlString = url.toString()
        val i = urlString.indexOf(filter)
        return i >= 0 && (
            i + filter.length == urlString.length ||
                isSeparatorChar(urlString[filter.length + i])
        )
    }

    override val type get() = 5
}
