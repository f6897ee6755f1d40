/*
 * Decodes a binary stream of filter entries into pairs of a result string and a filter node, and
 * emits them lazily as a Flow. readAll reads a four-byte count and then that many entries, ending
 * the flow early when an entry fails to decode. Each entry is read field by field through small
 * helpers for flags, length-prefixed strings and domain rules. Every helper returns null on
 * malformed or truncated input. The byte buffers are reused across reads, so one instance serves
 * one reading at a time.
 */
package support

import app.browser.BinaryCodec
import app.filter.ContainsFilter
import app.filter.DomainMatcher
import app.filter.DomainRuleMap
import app.filter.DomainSuffixRule
import app.filter.HostContainsFilter
import app.filter.HostEqualsFilter
import app.filter.HostRegexFilter
import app.filter.PatternRuleFilter
import app.filter.SeparatedContainsFilter
import app.filter.SpecificPartContainsFilter
import app.filter.SpecificPartStartsWithFilter
import app.filter.WildcardFilter
import app.model.TreeNode
import app.ui.ThemeUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.InputStream

internal class FilterReader(private val input: InputStream) {

    private val buffer4 = ByteArray(4)
    private val buffer2 = ByteArray(2)

    /**
     * Grows on demand to the longest string seen so far and is never shrunk, so later, shorter
     * strings reuse it.
     */
    private var stringBuffer = ByteArray(32)

    /**
     * Reads up to as many bytes as the expected header holds and reports whether the buffer then
     * matches it byte for byte.
     */
    fun readHeaderMatches(): Boolean {

        val expected = "".toByteArray()
        val actual = ByteArray(expected.size)

        input.read(actual)
        return expected.contentEquals(actual)

    }

    fun readAll(): Flow<Pair<String, TreeNode>> = flow {

        // The flow is cold, so nothing is read from the stream until the flow is collected.
        input.read(buffer4)

        val count = BinaryCodec.intFromBytes(buffer4)

        for (i in 0 until count) {
            // A malformed entry ends the whole flow instead of skipping ahead, because the stream
            // position after a failed read is not known.
            val entry = readEntry() ?: return@flow
            this.emit(entry)
        }

    }

    /**
     * Maps one byte to a Boolean: 0 gives false, 1 gives true, and any other value, including end
     * of stream (-1), gives null.
     */
    private fun readFlag(): Boolean? {
        return when (input.read()) {

            0 -> false
            1 -> true
            else -> null

        }
    }

    /**
     * Reads a length through ThemeUtils, then that many bytes decoded as UTF-8, and returns null
     * when the length is -1 or a single read call delivers fewer bytes than asked for.
     */
    private fun readString(): String? {

        val length = ThemeUtils.readLength(input, buffer2, buffer4)
        if (length == -1) return null

        if (stringBuffer.size < length) {
            stringBuffer = ByteArray(length)
        }

        val r = input.read(stringBuffer, 0, length)
        if (r != length) return null

        return String(stringBuffer, 0, length)

    }

    /**
     * Reads a leading-dot flag, a prefix string and a second flag, and returns null unless both
     * flags agree, so a rule whose flags disagree rejects the whole entry.
     */
    private fun readSuffixRule(): DomainSuffixRule? {

        val ruleStartsWithDot = readFlag() ?: return null
        val rulePrefix = readString() ?: return null
        val just = readFlag() ?: return null

        if (ruleStartsWithDot != just) {
            return null
        }

        return DomainSuffixRule(just, rulePrefix)

    }

    /**
     * Reads one include-subdomains flag for the whole map, followed by count pairs of prefix
     * string and flag; a truncated pair discards the partial map.
     */
    private fun readRuleMap(count: Int): DomainRuleMap? {

        val ruleMap = DomainRuleMap(count)
        val includeSubdomains = readFlag() ?: return null
        ruleMap.includeSubdomains = includeSubdomains

        for (k in 0 until count) {

            val prefix = readString() ?: return null
            val just = readFlag() ?: return null

            ruleMap.addRule(prefix, just)

        }

        return ruleMap

    }

    /**
     * Every entry starts with a type byte, a two-byte limit, a position byte and the filter
     * string, and most types continue with a normalize flag, a result string and domain rules.
     */
    private fun readEntry(): Pair<String, TreeNode>? {

        val type = input.read()
        if (type < 0 || input.read(buffer2) != 2) return null

        val limit = BinaryCodec.shortFromBytes(buffer2)
        // Only three position codes are accepted: 0, 1, and 255 for -1; any other byte, or end of
        // stream, rejects the entry.
        val position = when (input.read()) {
            0 -> 0
            1 -> 1
            255 -> -1
            else -> return null
        }

        val filter = readString() ?: return null

        // Type 12 entries stop after the filter string and use the filter itself as the key, with
        // normalization off and no domain rule.
        if (type == 12) {

            //Special
            return Pair(filter, SpecificPartContainsFilter(filter, limit, false, null, position))

        }

        val normalize = readFlag() ?: return null
        val result = readString() ?: return null

        // The rule-count byte picks the matcher: 0 means none, 1 a single suffix rule, and 2 to
        // 255 a rule map of that size; for example, a byte of 3 reads one flag and then three
        // prefix-flag pairs.
        val ruleMapCount = input.read()
        if (ruleMapCount == -1) return null

        val ruleMap: DomainMatcher? = when (ruleMapCount) {

            0 -> null
            1 -> readSuffixRule() ?: return null
            else -> readRuleMap(ruleMapCount) ?: return null

        }

        // Types 7 and 9 build the same pattern filter, and 8 and 10 the same host regex filter;
        // each pair differs only in the last argument, 0 or 1.
        val filterObj = when (type) {

            1 -> ContainsFilter(filter, limit, ruleMap, position)
            2 -> HostEqualsFilter(filter, limit, normalize, ruleMap, position)
            3 -> HostContainsFilter(filter, limit, normalize, ruleMap, position)
            4 -> SpecificPartStartsWithFilter(filter, limit, normalize, ruleMap, position)
            5 -> SeparatedContainsFilter(filter, limit, ruleMap, position)
            6 -> SpecificPartContainsFilter(filter, limit, normalize, ruleMap, position)
            7 -> PatternRuleFilter(filter, limit, normalize, ruleMap, position, 0)
            8 -> HostRegexFilter(filter, limit, normalize, ruleMap, position, 0)
            9 -> PatternRuleFilter(filter, limit, normalize, ruleMap, position, 1)
            10 -> HostRegexFilter(filter, limit, normalize, ruleMap, position, 1)
            11 -> WildcardFilter(filter, limit, normalize, ruleMap, position)
            else -> return null

        }

        // The key of the pair is the result string read after the normalize flag, not the filter
        // string.
        return Pair(result, filterObj)

    }

}
