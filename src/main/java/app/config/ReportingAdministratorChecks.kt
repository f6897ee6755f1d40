/*
 * Gives fixed answers for ReportingAdministrator hooks: validateContext does nothing, initPlugin
 * only forwards to PluginDefaults.enabled, and all four shouldSend methods return true without
 * reading their arguments.
 */
package app.config

import android.content.Context
import app.data.CrashReportData
import app.report.LastActivityManager
import app.report.ReportBuilder
import org.acra.config.ReportingAdministrator
import plugin.PluginDefaults

internal object ReportingAdministratorChecks {
    /**
     * Empty body: any context and config pass, and nothing is changed.
     */
    fun validateContext(
        p: ReportingAdministrator,
        context: Context,
        config: ReportConfig,
    ) {
    }

    /**
     * Whatever PluginDefaults.enabled returns is ignored; an exception from it propagates to the
     * caller instead of a result.
     */
    fun initPlugin(
        p: ReportingAdministrator,
        config: ReportConfig,
    ): Boolean {
        // initPlugin returns true whenever PluginDefaults.enabled returns normally.
        PluginDefaults.enabled(p, config)
        return true
    }

    /**
     * Neither the report data nor the settings are read, so the answer is the same for every
     * report.
     */
    fun shouldSendWithData(
        p: ReportingAdministrator,
        context: Context,
        settings: ReportConfig,
        reportData: CrashReportData,
    ): Boolean {
        return true
    }

    fun shouldSendWithBuilder(
        p: ReportingAdministrator,
        context: Context,
        settings: ReportConfig,
        reportBuilder: ReportBuilder,
    ): Boolean {
        return true
    }

    fun shouldSendWithBuilderAndData(
        p: ReportingAdministrator,
        context: Context,
        settings: ReportConfig,
        reportBuilder: ReportBuilder,
        reportData: CrashReportData,
    ): Boolean {
        return true
    }

    fun shouldSendWithActivity(
        p: ReportingAdministrator,
        c: Context,
        config: ReportConfig,
        lastActivityManager: LastActivityManager,
    ): Boolean {
        return true
    }
}
