package app.config

import app.sender.ReportSelection
import app.sender.ReportSender

/**
 * Decides whether reports are sent, given the senders and a list of sender entries.
 */
interface ReportSenderFilter {
    /**
     * Receives every sender along with the entries. An entry's report selection may be null.
     */
    fun sendReports(
        senders: List<ReportSender>,
        senderEntries: List<SenderEntry>,
    ): Boolean

    /**
     * Pairs a sender with an optional report selection.
     */
    class SenderEntry(
        val sender: ReportSender,
        val report: ReportSelection?,
    )
}
