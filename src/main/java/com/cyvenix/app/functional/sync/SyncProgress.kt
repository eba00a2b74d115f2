/*
 * Mutable progress record; task is lateinit, so reading it before assignment throws.
 */
package com.cyvenix.app.functional.sync

data class SyncProgress(var totalTasks: Int = 0, var finishedTasks: Int = 0, var subProgress: Float = 0f, var result: TaskResult<*>? = null) {
  var group: SyncGroup = SyncGroup("", emptyList())
  lateinit var task: SyncTask
}
