package app.bitmap

/**
 * Pairs a scheme with a host; equality compares both.
 */
data class ValidUri(val scheme: String, val host: String) {
    /** The site, "scheme://host": bookmarks of one site share their icon file. */
    @JvmField
    val key = "$scheme://$host"
}
