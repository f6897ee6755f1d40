package app.sender

/**
 * Implementations choose how reports travel, and callers only pick the silent-only filter.
 */
interface ReportSender {
    /**
     * Send reports, if [onlySendSilentReports] is true, only send silent reports
     */
    fun sendReports(
        onlySendSilentReports: Boolean
    )
}
