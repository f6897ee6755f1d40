package p2

import android.net.Uri
import app.ads.signals.AdSignalLogger
import app.ads.signals.ResourceRequest
import kotlinx.coroutines.runBlocking
import support.FilterReader
import java.io.InputStream

/**
 * The ad blocker that the browser's web client asks before each request. It holds the blocking
 * rules and the exception rules read from the compact rule files, each in a host-to-rule map
 * under the rule's key, and blocks nothing while the ad-block setting (isEnabled) is off.
 */
class AbpBlocker(private val isEnabled: () -> Boolean) {
    @Volatile
    private var blockRules = AdSignalLogger(0)

    @Volatile
    private var exceptionRules = AdSignalLogger(0)

    /**
     * Replaces the blocking rules, or the exception rules, with those of a rule file.
     */
    fun loadRules(input: InputStream, exceptions: Boolean) {
        val reader = FilterReader(input)
        val rules = AdSignalLogger(0)
        if (reader.readHeaderMatches()) {
            runBlocking { reader.readAll().collect { rules.addRule(it) } }
        }
        if (exceptions) exceptionRules = rules else blockRules = rules
    }

    /**
     * A request is blocked when a blocking rule accepts it and no exception rule does; pageUrl is
     * the page that makes it, for the rules limited to some domains.
     */
    fun isBlocked(url: Uri, pageUrl: Uri?): Boolean {
        if (!isEnabled()) return false
        val request = ResourceRequest(url, pageUrl)
        return blockRules.findRule(request) != null && exceptionRules.findRule(request) == null
    }
}
