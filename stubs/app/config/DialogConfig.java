// Stand-in for ACRA's DialogConfiguration: the report dialog's settings, copied from its builder.
package app.config;

import android.app.Activity;

import java.io.Serializable;

/**
 * The report dialog's settings, copied once from the builder; isEnabled gives the builder's
 * annotation-present flag.
 */
public final class DialogConfig implements ReportSettings, Serializable {
    public final boolean enabled;
    public final Class<? extends Activity> reportDialogClass;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final String commentPrompt;
    public final int icon;
    public final String text;
    public final String title;

    DialogConfig(DialogConfigBuilder builder) {
        enabled = builder.getAnnotationPresent();
        reportDialogClass = builder.getReportDialogClass();
        positiveButtonText = builder.getResPositiveButtonText();
        negativeButtonText = builder.getResNegativeButtonText();
        commentPrompt = builder.getResCommentPrompt();
        icon = builder.getResIcon();
        text = builder.getResText();
        title = builder.getResTitle();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
