package app.filter

import android.net.Uri
import app.ads.signals.ResourceRequest
import app.model.TreeNode

/**
 * Base of the URL rules: the rule text with its index and priority from the rule file, and the
 * pages (domainMatcher) it is limited to. Rules stored under the same key are chained by attach.
 */
abstract class UrlFilter(
    val filter: String,
    val index: Int,
    val ignoreCase: Boolean,
    val domainMatcher: DomainMatcher?,
    val priority: Int,
) : TreeNode {
    abstract fun matches(url: Uri): Boolean

    abstract val type: Int

    open val isComplex: Boolean get() = false

    override var parent: TreeNode? = null

    override val label get() = filter

    override val size: Int get() = 1 + (parent?.size ?: 0)

    override fun attach(node: TreeNode?) {
        parent = node
    }

    /**
     * A domain-limited rule applies on a page whose domain is listed and not excluded; when every
     * listed domain is excluded (isIncludeSubdomains), it applies on all other pages.
     */
    override fun accept(request: ResourceRequest): Boolean {
        val domains = domainMatcher
        if (domains != null) {
            val allowed = request.pageUri?.host?.let { domains.match(it) }
            if (allowed ?: !domains.isIncludeSubdomains()) return false
        }
        return matches(request.uri)
    }

    // separator: any ASCII character other than a letter, a digit, '%', '-', '.' or '_'
    protected fun isSeparatorChar(c: Char) = c < '\u0080' && !c.isLetterOrDigit() && c !in "%-._"

    /**
     * True when index starts the host of url (a scheme-specific part such as "//a.b.com/x") or one
     * of its labels after a '.'.
     */
    protected fun isDomainStart(url: String, index: Int): Boolean {
        var host = 0
        while (host < url.length && url[host] == '/') host++
        if (index == host) return true
        return index > host && url[index - 1] == '.' && url.lastIndexOf('/', index) < host
    }
}
