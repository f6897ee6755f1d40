// Stand-in for ACRA's CoreConfiguration: the crash reporter's settings, read from the Application class's annotations.
package app.config;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.acra.config.ReportingAdministrator;

import plugin.PluginLoader;

public final class ReportConfig implements Serializable {
    /** The mail sender's settings (CrashReportConfig). */
    public final MailConfig mail;
    /** The report dialog's settings (CrashReportDialogConfig). */
    public final DialogConfig dialog;
    /** Asked before reports are sent; null sends them all. */
    public Class<? extends ReportSenderFilter> senderFilter;
    /** Each is asked before a report is collected and before it is kept. */
    public final List<Class<? extends ReportingAdministrator>> reportingAdministrators = new ArrayList<>();
    /** Finds the plug-ins, such as the sender schedulers. */
    public final PluginLoader pluginLoader = new PluginLoader();

    public ReportConfig(Context context) {
        mail = (MailConfig) new MailConfigBuilder(context).build();
        dialog = (DialogConfig) new DialogConfigBuilder(context).build();
    }
}
