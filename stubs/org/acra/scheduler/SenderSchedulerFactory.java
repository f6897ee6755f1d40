// Stand-in for ACRA's SenderSchedulerFactory: a plug-in that supplies the ReportSender scheduling the sending.
package org.acra.scheduler;

import android.content.Context;

import app.config.ReportConfig;
import app.sender.ReportSender;
import app.sender.SchedulerHelper;

public interface SenderSchedulerFactory {
    ReportSender create(Context context, ReportConfig config);

    default boolean enabled(ReportConfig config) {
        return SchedulerHelper.INSTANCE.scheduleSenders(this, config);
    }
}
