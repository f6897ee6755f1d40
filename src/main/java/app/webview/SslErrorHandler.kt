/*
 * Contract to record and look up a per-URL SSL proceed-or-cancel decision.
 */
package app.webview

interface SslErrorHandler {
    fun setDecision(url: String, decision: Decision)
    fun getDecision(url: String?): Decision?

    enum class Decision {
        PROCEED,
        CANCEL,
    }
}
