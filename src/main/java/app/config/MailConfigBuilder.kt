package app.config

import android.content.Context
import crashreport.CrashReportConfig

internal class MailConfigBuilder(private val context: Context) : ConfigBuilder {
    var enabled: Boolean
    var mailTo: String
    var reportAsFile: Boolean
    var reportFileName: String
    var subject: String
    var body: String

    init {
        val notNullAnnotation = context.javaClass.getAnnotation(CrashReportConfig::class.java)

        // Reporting is enabled exactly when the CrashReportConfig annotation is present.
        enabled = notNullAnnotation != null
        // "ACRA-NULL-STRING" marks "no recipient". build() rejects it while enabled, including
        // when the annotation itself gives this value.
        mailTo = notNullAnnotation?.mailTo ?: "ACRA-NULL-STRING"
        reportAsFile = notNullAnnotation?.reportAsFile ?: true
        reportFileName = notNullAnnotation?.reportFileName ?: "ACRA-report.stacktrace"
        // An id of 0 leaves the subject or body as "".
        subject = notNullAnnotation?.resSubject?.takeUnless({ it == 0 })?.let({ context.getString(it) }) ?: ""
        body = notNullAnnotation?.resBody?.takeUnless({ it == 0 })?.let({ context.getString(it) }) ?: ""
    }

    override fun build(): ReportSettings {
        if (enabled) {
            if (mailTo == "ACRA-NULL-STRING") throw ConfigException("One of mailTo must not be default")
        }

        return ReportConfig2(this)
    }
}
