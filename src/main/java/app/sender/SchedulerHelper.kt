/*
 * Passes the scheduler factory and configuration to PluginDefaults.enabled and returns true
 * whatever that call does.
 */
package app.sender

import app.config.ReportConfig

import org.acra.scheduler.SenderSchedulerFactory

import plugin.PluginDefaults

object SchedulerHelper {
	/**
	 * @return always true
	 */
	fun scheduleSenders(schedulerFactory: SenderSchedulerFactory, config: ReportConfig): Boolean {
		PluginDefaults.enabled(schedulerFactory, config)
		return true
	}
}
