/*
 * Writes a TIMELOG debug line with the given text and the current time. It logs only when the
 * build's sync-log option is on.
 */
package com.cyvenix.app.utils

import android.util.Log
import com.cyvenix.app.BuildConfig

object TimeLog {
    const val FIVE_HOURS_IN_MILLIS = 5 * 60 * 60 * 1000

    fun logTimeAsDateWithInfo(info: String) {
        if(BuildConfig.BUILD_OPTIONS.enableSyncLogs) {
            Log.d("TIMELOG", "${info} ${Time.asHourMinuteSecondMilliSecond(System.currentTimeMillis())}")
        }
    }
}
