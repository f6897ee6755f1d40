package app.filter

import android.net.Uri

internal class SpecificPartContainsFilter(
    filter: String,
    index: Int,
    ignoreCase: Boolean,
    domainMatcher: DomainMatcher?,
    priority: Int,
) : UrlFilter(filter, index, ignoreCase, domainMatcher, priority) {
    override fun matches(url: Uri): Boolean {
        val urlString = url.schemeSpecificPart
        // Only the first occurrence is tested. It must pass isDomainStart and either end the
        // string or precede a separator.
        val i = urlString.indexOf(filter, ignoreCase = ignoreCase)
        return i > -1 && isDomainStart(urlString, i) &&
            (
                i + filter.length == urlString.length ||
                    isSeparatorChar(urlString[filter.length + i])
            )
    }

    override val type get() = 6
}
