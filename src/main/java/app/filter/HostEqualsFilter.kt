/*
 * Matches only when the URI host equals the filter text exactly, case included; a URI without a
 * host never matches.
 */
package app.filter

import android.net.Uri

internal class HostEqualsFilter(
    filter: String,
    index: Int,
    ignoreCase: Boolean,
    domainList: DomainMatcher?,
    priority: Int,
) : UrlFilter(filter, index, ignoreCase, domainList, priority) {
    override fun matches(url: Uri): Boolean {
        return url.host == filter
    }

    override val type get() = 2
}
