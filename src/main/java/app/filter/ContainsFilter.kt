/*
 * Matches when the filter text occurs anywhere in the full URI string, compared case-sensitively
 * since ignoreCase is passed as false.
 */
package app.filter

import android.net.Uri

internal class ContainsFilter(filter: String, index: Int, domainMatcher: DomainMatcher?, priority: Int) : UrlFilter(filter, index, false, domainMatcher, priority) {
    override fun matches(url: Uri) = url.toString().contains(filter)
    override val type get() = 1
}
