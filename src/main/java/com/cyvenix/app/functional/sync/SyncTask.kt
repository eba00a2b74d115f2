/*
 * Base for sync tasks. Subclasses build an Observable of results, and reportProgress only logs a
 * warning until it is replaced internally.
 */
package com.cyvenix.app.functional.sync

import com.obridex.mod.v2.core.Log
import io.reactivex.Observable

abstract class SyncTask(val title: Int, val ignoreType: IgnoreType = IgnoreType.UNSPECIFIED) {
  var parent: SyncGroup? = null
    internal set
  var reportProgress: (progress: Float) -> Unit = { Log.w("Task not attached to SyncMenager") }
    internal set
  var shouldRunTask: () -> Boolean = { true }

  /**
   * Replaces any earlier condition and returns this task for chaining.
   */
  fun onlyWhen(condition: () -> Boolean): SyncTask {
    shouldRunTask = condition
    return this
  }

  abstract fun createTask(): Observable<TaskResult<Any>>

}
