package app.filter

import collection.IndexedArrayMap

internal class DomainRuleMap internal constructor(
    capacity: Int,
) : IndexedArrayMap<String, Boolean>(capacity), DomainMatcher {
    /**
     * Never set in this class, so isIncludeSubdomains() always returns false here.
     */
    private var includeSubdomains = false

    /**
     * The host is tried first, then shorter forms made by dropping trailing labels: "a.b.c", then
     * "a.b". The first stored rule wins. null means no rule applies.
     */
    override fun match(host: String): Boolean? {
        var domain = host
        while (domain.contains('.')) {
            val allowed = getOrDefault(domain, null)
            if (allowed != null) return allowed
            domain = domain.substringBeforeLast('.')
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
