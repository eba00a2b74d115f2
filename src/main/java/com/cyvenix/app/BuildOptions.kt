package com.cyvenix.app

/**
 * Switches that differ between builds: crash reporting (handed to Crashlytics by AnalyticsManager.setup) and the
 * timing logs of the sync (TimeLog).
 */
data class BuildOptions(val enableCrashlytics: Boolean, val enableSyncLogs: Boolean)
