/*
 * Resolves mail report settings from the CrashReportConfig annotation on the context's class when
 * the builder is created, keeping defaults when it is absent, and build turns them into a
 * MailConfig. Resource ids of 0 count as unset and give an empty subject or body.
 */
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
        val annotation = context.javaClass.getAnnotation(CrashReportConfig::class.java)

        enabled = annotation != null
        mailTo = annotation?.mailTo ?: "ACRA-NULL-STRING"
        reportAsFile = annotation?.reportAsFile ?: true
        reportFileName = annotation?.reportFileName ?: "ACRA-report.stacktrace"
        subject = annotation?.resSubject?.takeUnless({ it == 0 })?.let({ context.getString(it) }) ?: ""
        body = annotation?.resBody?.takeUnless({ it == 0 })?.let({ context.getString(it) }) ?: ""
    }

    /**
     * Only an enabled builder is checked, and enabled starts true only with the annotation; then a
     * mailTo still at its default value makes build throw ConfigException.
     */
    override fun build(): ReportSettings {
        if (enabled) {
            if (mailTo == "ACRA-NULL-STRING") throw ConfigException("One of mailTo must not be default")
        }

        return MailConfig(this)
    }
}
