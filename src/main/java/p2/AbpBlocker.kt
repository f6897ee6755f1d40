package p2

import android.net.Uri
import app.ads.signals.ResourceRequest
import app.model.TreeNode
import kotlinx.coroutines.runBlocking
import support.FilterReader
import java.io.InputStream

/**
 * The ad blocker that the browser's web client asks before each request. It holds the blocking
 * rules and the exception rules read from the compact rule files, and blocks nothing while the
 * ad-block setting (isEnabled) is off.
 */
class AbpBlocker(private val isEnabled: () -> Boolean) {
    @Volatile
    private var blockRules: List<TreeNode> = emptyList()

    @Volatile
    private var exceptionRules: List<TreeNode> = emptyList()

    /**
     * Replaces the blocking rules, or the exception rules, with those of a rule file.
     */
    fun loadRules(input: InputStream, exceptions: Boolean) {
        val reader = FilterReader(input)
        val rules = ArrayList<TreeNode>()
        if (reader.readHeaderMatches()) {
            runBlocking { reader.readAll().collect { rules.add(it.second) } }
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
        return blockRules.any { it.accept(request) } && exceptionRules.none { it.accept(request) }
    }
}
