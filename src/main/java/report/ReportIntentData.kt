/*
 * Unpacks a report configuration and a report file from an Intent's serializable extras during
 * construction, and throws IllegalArgumentException when either one is missing or has the wrong
 * type. The report data is parsed from the file's text only on first access, and JSON errors are
 * rethrown as IOException.
 */
package report

import android.content.Context
import android.content.Intent
import android.util.Log
import app.config.ReportConfig
import app.data.CrashReportData as ReportData
import org.json.JSONException
import java.io.File
import java.io.IOException

internal open class ReportIntentData(val context: Context, intent: Intent) {

    val config: ReportConfig
    val reportFile: File
    /**
     * Reading and parsing wait until first access; a failed parse runs again on each later access,
     * because lazy does not keep a thrown exception.
     */
    val reportData: ReportData by lazy {
        try {
            ReportData(reportFile.readText())
        } catch (jsonEx: JSONException) {
            throw IOException(jsonEx)
        }
    }

    init {

        val configPart = intent.getSerializableExtra("REPORT_CONFIG")
        val filePart = intent.getSerializableExtra("REPORT_FILE")

        // A missing extra comes back as null, which is an instance of neither type, so absence and
        // a wrong type are rejected alike.
        if (configPart !is ReportConfig || filePart !is File) {

            val errorMessage = "Illegal or incomplete call of ${ReportIntentData::class.java.simpleName}"

            Log.e("", errorMessage)

            throw IllegalArgumentException()

        }

        config = configPart
        reportFile = filePart

    }

}
