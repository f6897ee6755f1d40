// Stand-in for ACRA's ReportInteractionExecutor: runs the interactions that the configuration enables.
package td;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.acra.interaction.DialogInteraction;
import org.acra.interaction.ReportInteraction;

import app.config.ReportConfig;

public final class InteractionExecutor {
    public final Context context;
    public final ReportConfig config;
    private final List<ReportInteraction> interactions = new ArrayList<>();

    public InteractionExecutor(Context context, ReportConfig config) {
        this.context = context;
        this.config = config;
        if (config.dialog.isEnabled()) {
            interactions.add(new DialogInteraction());
        }
    }

    /** @return true if every interaction lets the report be sent at once */
    public boolean performInteractions(File reportFile) {
        boolean sendNow = true;
        for (ReportInteraction interaction : interactions) {
            sendNow &= interaction.performInteraction(context, config, reportFile);
        }
        return sendNow;
    }
}
