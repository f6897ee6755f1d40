package app.bitmap

/**
 * Pairs a scheme with a host; equality compares both.
 */
data class ValidUri(val scheme: String, val host: String)
