// Stand-in for ACRA's DialogInteraction: opens the configured report dialog on the report file.
package org.acra.interaction;

import android.content.Context;
import android.content.Intent;

import java.io.File;

import app.config.ReportConfig;

public final class DialogInteraction implements ReportInteraction {
    @Override
    public boolean performInteraction(Context context, ReportConfig config, File reportFile) {
        // Unlike ACRA, no always-accept preference is checked first, so the dialog opens on every
        // call.
        Intent intent = new Intent(context, config.dialog.reportDialogClass);
        intent.putExtra("REPORT_FILE", reportFile);
        intent.putExtra("REPORT_CONFIG", config);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }
}
