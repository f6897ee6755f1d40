/*
 * Matches the full URL string against a wildcard pattern: "||" starts at the host and retries at
 * later labels, a leading "|" holds the pattern to the URL start, "*" spans any run, "^" takes a
 * separator, and other characters match literally, case-folded under ignoreCase. Each pass places
 * one pattern character, compares the following ones contiguously, and on a mismatch moves to a
 * later start.
 */
package app.filter

import android.net.Uri

internal class WildcardFilter(
    filter: String,
    index: Int,
    ignoreCase: Boolean,
    domainMatcher: DomainMatcher?,
    priority: Int,
) : UrlFilter(filter, index, ignoreCase, domainMatcher, priority) {
    /**
     * Fixed per filter; unlike anchored it survives a '*', so label retries on mismatch and the
     * move-on when the URL runs out still apply afterwards.
     */
    private val hasDomainPrefix = filter.startsWith("||")

    override fun matches(url: Uri): Boolean {
        val urlPatternEscaped = filter
        val url = url.toString()
        val lurl = url.length
        var p = 0
        var j = 0
        // true while the pattern position is bound to j, so its first character is not searched for
        var anchored = false

        if (hasDomainPrefix) {
            val schemeSeparator = url.indexOf(':')
            if (schemeSeparator < 0 || schemeSeparator + 1 >= lurl || url[schemeSeparator + 1] != '/') return false
            var host = schemeSeparator + 2
            while (host < lurl && url[host] == '/') host++
            p = 1
            j = host
            anchored = true
        } else if (filter.startsWith('|')) {
            // A leading "|" holds the rest of the pattern to the start of the URL.
            anchored = true
        }

        // Each pass compares the pattern from p + 1 against the URL from j, after the unanchored
        // search below has set p and j; a j that reaches the URL's end gives false.
        main@ while (j < lurl) {
            if (!anchored) {
                // prefix match
                when (urlPatternEscaped[p]) {
                    '|' -> {
                        if (p == urlPatternEscaped.lastIndex && j == lurl - 1) return true // as though pattern ends with *
                        j = url.indexOf('|', j)
                        if (j < 0) return false
                    }

                    '*' -> {
                        // A '*' is skipped and the pass repeats with the next pattern character; a
                        // trailing '*' matches whatever is left.
                        p++
                        if (p >= urlPatternEscaped.length) return true
                        continue@main
                    }

                    '^' -> {
                        // Example: pattern "^x" on "a/x" finds '/' at 1 and sets j = 2; the
                        // comparison then matches 'x' and reaches s = 3.
                        var skip = -1
                        var n = j
                        while (n < url.length) {
                            val c = url[n]
                            // separator: any ASCII character other than a letter, a digit, '%', '-', '.' or '_'
                            if (c in '\u0000'..'$' || c in '&'..',' || c == '/' || c in ':'..'@' ||
                                c in '['..'^' || c == '`' || c in '{'..'\u007f'
                            ) {
                                skip = n
                                break
                            }
                            n++
                        }
                        // The end of the URL counts as a separator too.
                        if (skip < 0) return p == urlPatternEscaped.lastIndex
                        if (++skip == url.length) {
                            return p == urlPatternEscaped.lastIndex
                        }
                        j = skip
                    }

                    else -> {
                        // The literal's next occurrence at or after j is found and j is set just
                        // past it, so after a mismatch the unchanged p and j make the next pass
                        // find the following occurrence.
                        val ch = urlPatternEscaped[p]
                        var skip = -1
                        var n = j
                        while (n < url.length) {
                            val c = url[n]
                            if (ch == c || ignoreCase && ch.uppercaseChar() == c.uppercaseChar()) {
                                skip = n
                                break
                            }
                            n++
                        }
                        if (p == urlPatternEscaped.length) return true
                        if (skip < 0) return false
                        // A literal found at the URL's last character matches only if nothing
                        // follows it in the pattern.
                        if (++skip == url.length) {
                            return p == urlPatternEscaped.lastIndex
                        }
                        j = skip
                    }
                }
            }
            // substring match
            val s = urlPatternEscaped.length + j - p - 1
            // s is where the rest of the pattern ends if it matches contiguously from j: pattern
            // "abc" with p = 0 and j = 5 gives s = 7, just past "bc" at 5 and 6.
            var i = p + 1
            var k = j
            if (i < urlPatternEscaped.length) {
                while (true) {
                    val next = i + 1
                    val ch = urlPatternEscaped[i]
                    // A final '|' or '^' matches the end of the URL.
                    if ((ch == '|' || ch == '^') && k == lurl && i == urlPatternEscaped.length - 1) return true
                    // The URL ran out before the pattern did, so the start moves one place on and
                    // matching retries, unless the pattern is held to the start of the URL.
                    if (k >= s || k >= lurl) {
                        if (anchored && !hasDomainPrefix) return false
                        j++
                        continue@main
                    }
                    val c = url[k]
                    if (c != ch) {
                        // A '*' ends this comparison: the search for the pattern character after
                        // it resumes unanchored from k.
                        if (ch == '*') {
                            if (next == urlPatternEscaped.length) return true
                            j = k
                            p = next
                            anchored = false
                            continue@main
                        }
                        // Since c already differs from ch, a '^' still accepts any character
                        // isSeparatorChar approves, and a literal accepts only an uppercase-equal
                        // character under ignoreCase.
                        val mismatch =
                            if (ch == '^') {
                                !isSeparatorChar(c)
                            } else {
                                !ignoreCase || c.uppercaseChar() != ch.uppercaseChar()
                            }
                        if (mismatch) {
                            if (hasDomainPrefix) {
                                // retry from the next domain label, giving up at the path
                                var dot = -1
                                var n = j
                                while (n < url.length) {
                                    val ch2 = url[n]
                                    if (ch2 == '.') {
                                        dot = n
                                        break
                                    }
                                    if (ch2 == '/') break
                                    n++
                                }
                                if (dot < 0) return false
                                j = dot + 1
                            } else if (anchored) {
                                return false
                            }
                            continue@main
                        }
                    }
                    k++
                    if (next >= urlPatternEscaped.length) break
                    i = next
                }
            }
            // Reached only when the loop broke with every remaining character matched, or when
            // nothing followed p, since s then equals j.
            if (k == s) return true
        }

        return false
    }

    override val type get() = 11
}
