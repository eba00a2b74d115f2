/*
 * Receives sync progress updates, a failure, or a completion notice.
 */
package com.cyvenix.app.functional.sync

import com.obridex.mod.v2.events.Listener

interface SyncListener : Listener {
  fun onProgress(syncProgress: SyncProgress)
  fun onFailure(throwable: Throwable)
  fun onComplete()
}
