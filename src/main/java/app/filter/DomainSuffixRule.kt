/*
 * A one-rule DomainMatcher: a host equal to the domain or ending in "." plus the domain gets the
 * includeSubdomains value, any other host null. For domain "b.c", "a.b.c" matches but "ab.c" does
 * not.
 */
package app.filter

internal class DomainSuffixRule(
    private val includeSubdomains: Boolean,
    private val domain: String,
) : DomainMatcher {
    override fun match(host: String) = if (domain == host || host.endsWith(".$domain")) includeSubdomains else null

    override fun ruleAt(i: Int) = if (i == 0) domain else throw IndexOutOfBoundsException()

    override fun allowedAt(i: Int) = if (i == 0) includeSubdomains else throw IndexOutOfBoundsException()

    override fun ruleCount() = 1

    override fun isIncludeSubdomains() = includeSubdomains
}
