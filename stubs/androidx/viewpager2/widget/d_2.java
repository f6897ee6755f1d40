// Stand-in for ACRA's SendingConductor, which the code names androidx.viewpager2.widget.d_2: picks the senders and sends the approved reports.
package androidx.viewpager2.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.acra.sender.EmailIntentSender;

import app.config.ReportConfig;
import app.config.ReportSenderFilter;
import app.file.ReportLocator;
import app.reporting.ReportManager;
import app.sender.ReportSelection;
import app.sender.ReportSender;

public final class d_2 {
    public final Context context;
    public final ReportConfig config;

    public d_2(Context context, ReportConfig config) {
        this.context = context;
        this.config = config;
    }

    /** The configured senders that run in the foreground (true) or in the scheduled job (false). */
    public List<ReportSender> o(boolean foreground) {
        List<ReportSender> senders = new ArrayList<>();
        if (!foreground && config.mail.isEnabled()) {
            senders.add(new EmailIntentSender(context, config.mail));
        }
        return senders;
    }

    /** Sends the approved reports through the senders of o(foreground), unless the configured filter stops them. */
    public void t(boolean foreground, Bundle extras) {
        List<ReportSender> senders = o(foreground);
        File[] reports = new ReportLocator(context).approvedReports();
        if (senders.isEmpty() || reports.length == 0) {
            return;
        }
        if (config.senderFilter != null) {
            List<ReportSenderFilter.SenderEntry> entries = new ArrayList<>();
            for (ReportSender sender : senders) {
                for (File report : reports) {
                    entries.add(new ReportSenderFilter.SenderEntry(sender, new ReportSelection(report)));
                }
            }
            try {
                if (!config.senderFilter.getConstructor().newInstance().sendReports(senders, entries)) {
                    Log.i(ReportManager.log, "The report filter keeps " + reports.length + " reports unsent");
                    return;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + config.senderFilter, e);
            }
        }
        for (ReportSender sender : senders) {
            sender.sendReports(extras.getBoolean("onlySendSilentReports"));
        }
        for (File report : reports) {
            report.delete();
        }
    }
}
