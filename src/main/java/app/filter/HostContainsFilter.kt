/*
 * Matches when the URI host contains the filter text, case-sensitively; a URI without a host is
 * searched as a whole string instead.
 */
package app.filter

import android.net.Uri

internal class HostContainsFilter(filter: String, index: Int, ignoreCase: Boolean, domainList: DomainMatcher?, priority: Int) : UrlFilter(filter, index, ignoreCase, domainList, priority) {
    override fun matches(url: Uri) = url.host?.contains(filter) ?: url.toString().contains(filter)
    override val type get() = 3
}
