// Stand-in for ACRA's ReportInteraction: a step with the user before a report is sent.
package org.acra.interaction;

import android.content.Context;

import java.io.File;

import app.config.ReportConfig;

public interface ReportInteraction {
    /** @return true if the report may be sent at once, false if the interaction sends it later itself */
    boolean performInteraction(Context context, ReportConfig config, File reportFile);
}
