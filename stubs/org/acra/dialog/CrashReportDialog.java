// Stand-in for ACRA's default report dialog; only its class is named, as the default reportDialogClass.
package org.acra.dialog;

import android.app.Activity;

public class CrashReportDialog extends Activity {
}
