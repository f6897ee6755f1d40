// Stand-in for ACRA's ReportingAdministrator: a plug-in that may stop a report; its defaults are app.config.ReportingAdministratorChecks.
package org.acra.config;

import android.content.Context;

import app.config.ReportConfig;
import app.config.ReportingAdministratorChecks;
import app.data.CrashReportData;
import app.report.ReportBuilder;

public interface ReportingAdministrator {
    /**
     * ACRA's defaults for these hooks return true, or do nothing on a dropped report; here each
     * one asks ReportingAdministratorChecks instead.
     */
    default boolean shouldStartCollecting(Context context, ReportConfig config, ReportBuilder reportBuilder) {
        return ReportingAdministratorChecks.INSTANCE.shouldSendWithBuilder(this, context, config, reportBuilder);
    }

    default boolean shouldSendReport(Context context, ReportConfig config, CrashReportData reportData) {
        return ReportingAdministratorChecks.INSTANCE.shouldSendWithData(this, context, config, reportData);
    }

    default void notifyReportDropped(Context context, ReportConfig config) {
        ReportingAdministratorChecks.INSTANCE.validateContext(this, context, config);
    }

    default boolean shouldKillApplication(Context context, ReportConfig config, ReportBuilder reportBuilder,
            CrashReportData reportData) {
        return ReportingAdministratorChecks.INSTANCE.shouldSendWithBuilderAndData(this, context, config, reportBuilder,
                reportData);
    }
}
