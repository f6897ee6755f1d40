/*
 * Holds a serializable copy of the mail settings a MailConfigBuilder held when this was
 * constructed; later changes to the builder do not reach it, and isEnabled returns the copied
 * enabled flag.
 */
package app.config

import java.io.Serializable

internal class MailConfig(builder: MailConfigBuilder) : Serializable, ReportSettings {
    val enabled: Boolean
    val mailTo: String
    val reportAsFile: Boolean
    val reportFileName: String
    val subject: String
    val body: String

    init {
        enabled = builder.enabled
        mailTo = builder.mailTo
        reportAsFile = builder.reportAsFile
        reportFileName = builder.reportFileName
        subject = builder.subject
        body = builder.body
    }

    override fun isEnabled(): Boolean {
        return enabled
    }
}
