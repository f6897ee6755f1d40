package filters

/**
 * Splits a rule pattern or an address into the runs of letters, digits, '%', '-', '.' and '_'
 * between its separators and wildcards: "||ads.example^" gives "ads.example".
 */
object PatternTokens {
    @JvmStatic
    fun split(text: String): ArrayList<String> {
        val tokens = ArrayList<String>()
        val token = StringBuilder()
        for (c in text) {
            if (c.isLetterOrDigit() || c in "%-._" || c >= '\u0080') {
                token.append(c)
            } else if (token.isNotEmpty()) {
                tokens.add(token.toString())
                token.setLength(0)
            }
        }
        if (token.isNotEmpty()) tokens.add(token.toString())
        return tokens
    }
}
