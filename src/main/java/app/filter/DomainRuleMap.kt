package app.filter

import collection.IndexedArrayMap

internal class DomainRuleMap internal constructor(
    capacity: Int,
) : IndexedArrayMap<String, Boolean>(capacity), DomainMatcher {
    /**
     * Set by FilterReader from the flag stored before the domains.
     */
    internal var includeSubdomains = false

    /**
     * The host is tried first, then its parent domains made by dropping leading labels: "a.b.c",
     * then "b.c". The first stored rule wins. null means no rule applies.
     */
    override fun match(host: String): Boolean? {
        var domain = host
        while (domain.contains('.')) {
            val allowed = getOrDefault(domain, null)
            if (allowed != null) return allowed
            domain = domain.substringAfter('.')
        }
        return getOrDefault(host, null)
    }

    // keys and values are stored interleaved in the backing array
    override fun ruleAt(index: Int) = array[index shl 1] as String
    /**
     * Entry 3 keeps its key at slot 6 and its value at slot 7.
     */
    override fun allowedAt(index: Int) = array[(index shl 1) + 1] as Boolean

    override fun ruleCount() = size
    override fun isIncludeSubdomains() = includeSubdomains

    fun addRule(
        domain: String,
        allowed: Boolean,
    ) {
        // put replaces any existing rule for the same domain.
        put(domain, allowed)
    }
}
