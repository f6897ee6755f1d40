package report

import android.content.Context
import android.content.Intent
import app.reporting.ReportManager

/**
 * The report that the report dialog was opened on, sent with what the user typed.
 */
internal class ErrorReportSender(context: Context, intent: Intent) : ReportIntentData(context, intent) {
    /**
     * Adds the comment and the e-mail address, each when given, to the report, then approves it for
     * sending.
     */
    fun sendCrash(comment: String?, userEmail: String?) {
        val data = reportData
        if (comment != null) data.put("USER_COMMENT", comment)
        if (userEmail != null) data.put("USER_EMAIL", userEmail)
        reportFile.writeText(data.toJSON())
        ReportManager.scheduleReports(context, config, reportFile)
    }
}
