/*
 * Answers per-host allow rules and lists the stored rules by index.
 */
package app.filter

interface DomainMatcher {
    fun match(host: String): Boolean?

    fun ruleAt(i: Int): String

    fun allowedAt(i: Int): Boolean

    fun ruleCount(): Int

    fun isIncludeSubdomains(): Boolean
}
