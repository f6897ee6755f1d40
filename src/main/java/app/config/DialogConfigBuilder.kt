/*
 * Reads dialog settings from the CrashReportDialogConfig annotation on the context's class at
 * construction, resolving string resources through the context right then. build then validates
 * them and wraps the builder in a DialogConfig. Without the annotation, defaults apply and build
 * skips every check.
 */
package app.config

import android.app.Activity
import android.content.Context
import crashreport.CrashReportDialogConfig
import org.acra.dialog.CrashReportDialog

internal class DialogConfigBuilder(private val context: Context) : ConfigBuilder {
    val annotationPresent: Boolean

    var reportDialogClass: Class<out Activity>
    var resTheme: Int

    var resText: String
    var resTitle: String
    var resCommentPrompt: String
    var resEmailPrompt: String

    var resIcon: Int
    var resPositiveButtonText: String
    var resNegativeButtonText: String

    init {
        val annotation = context.javaClass.getAnnotation(CrashReportDialogConfig::class.java)

        annotationPresent = annotation != null
        // Without an annotation the dialog activity is CrashReportDialog, which build compares
        // against to detect an unchanged class.
        reportDialogClass = annotation?.reportDialogClass?.java ?: CrashReportDialog::class.java
        // Button labels fall back to the platform OK and Cancel strings when there is no
        // annotation or its id is 0; the text, title and prompts fall back to an empty string
        // instead.
        resPositiveButtonText =
            context.getString(
                annotation
                    ?.resPositiveButtonText
                    ?.takeUnless({ it == 0 })
                    ?: android.R.string.ok,
            )
        resNegativeButtonText =
            context.getString(
                annotation
                    ?.resNegativeButtonText
                    ?.takeUnless({ it == 0 })
                    ?: android.R.string.cancel,
            )
        resCommentPrompt =
            annotation
                ?.resCommentPrompt
                ?.takeUnless({ it == 0 })
                ?.let({ context.getString(it) })
                ?: ""
        resEmailPrompt =
            annotation?.resEmailPrompt?.takeUnless({ it == 0 })?.let({ context.getString(it) })
                ?: ""
        // Icon and theme ids are copied from the annotation as given; only without one do they
        // become the alert icon and 0.
        resIcon = annotation?.resIcon ?: android.R.drawable.ic_dialog_alert
        resText = annotation?.resText?.takeUnless({ it == 0 })?.let({ context.getString(it) }) ?: ""
        resTitle =
            annotation
                ?.resTitle
                ?.takeUnless({ it == 0 })
                ?.let({ context.getString(it) })
                ?: ""
        resTheme = annotation?.resTheme ?: 0
    }

    override fun build(): ReportSettings {
        // Only annotated contexts are validated. Example: an annotation that keeps
        // reportDialogClass at CrashReportDialog and leaves resText at 0 gives resText "", so
        // build throws ConfigException.
        if (annotationPresent) {
            DialogClassChecks.check(reportDialogClass)
            if (reportDialogClass == CrashReportDialog::class.java && resText == "") {
                throw ConfigException("One of reportDialogClass, text must not be default")
            }
        }
        return DialogConfig(this)
    }
}
