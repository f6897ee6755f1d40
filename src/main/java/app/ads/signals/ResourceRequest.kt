package app.ads.signals

import android.net.Uri
import filters.PatternTokens
import java.util.Locale

/**
 * A request that the ad-block rules are asked about: its address and the page that makes it.
 */
class ResourceRequest(val uri: Uri, val pageUri: Uri?) {
    /**
     * The tokens of the address, the keys that rules without a host are stored under, and last the
     * empty key of the rules that have no token (regular expressions).
     */
    val hosts: List<String> by lazy { PatternTokens.split(uri.toString().lowercase(Locale.ENGLISH)) + "" }
}
