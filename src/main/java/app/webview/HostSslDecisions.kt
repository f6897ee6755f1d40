/*
 * Keeps SSL decisions in memory keyed by URL host, so every URL on one host shares a decision.
 */
package app.webview

import android.net.Uri

import java.util.HashMap

class HostSslDecisions : SslErrorHandler {

    private val decisions = HashMap<String, SslErrorHandler.Decision>()

    override fun setDecision(url: String, decision: SslErrorHandler.Decision) {
        // URLs with no host are dropped without being stored.
        Uri.parse(url)
            .host
            ?.let { decisions[it] = decision }
    }

    override fun getDecision(url: String?): SslErrorHandler.Decision? {
        // A null URL, a hostless URL or an unknown host all give null.
        return url?.let { Uri.parse(url).host }
            ?.let { this.decisions[it] }
    }
}
