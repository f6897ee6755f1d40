// Stand-in for ACRA's @AcraDialog: put on the Application class to have a dialog ask before a report is sent.
package crashreport;

import android.app.Activity;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.acra.dialog.CrashReportDialog;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CrashReportDialogConfig {
    Class<? extends Activity> reportDialogClass() default CrashReportDialog.class;
    int resPositiveButtonText() default 0;
    int resNegativeButtonText() default 0;
    int resCommentPrompt() default 0;
    int resEmailPrompt() default 0;
    int resIcon() default android.R.drawable.ic_dialog_alert;
    int resText() default 0;
    int resTitle() default 0;
    int resTheme() default 0;
}
