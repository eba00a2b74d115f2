/*
 * Runs the sude sync through the shared base manager and keeps a failure flag that getSyncState
 * combines with the base state. The wrapped callbacks set finishedWithError before forwarding.
 * @Synchronized on syncData locks this object's monitor, so concurrent calls run the
 * stop-then-start sequence one at a time.
 */
package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.database.sync.SyncInfo
import com.cyvenix.app.functional.sync.BaseSyncManager
import com.cyvenix.app.functional.sync.SyncListener
import com.cyvenix.app.functional.sync.SyncProcess
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.utils.Tools

object SudeSyncGroupManager: BaseSyncManager() {
    var finishedWithError = false
        private set
    @Synchronized
    override fun syncData(onComplete: () -> Unit, onFailure: (Throwable) -> Unit, onProgress: (SyncProgress) -> Unit) {
        stop(false)
        startSync(listOf(SyncProcess.sude), {
            finishedWithError = false
            onComplete()
        }, {
            finishedWithError = true
            onFailure(it)
        }, onProgress)
    }

    override fun shouldSyncData(): Boolean {
        // Refresh sude every 5 hrs
        return System.currentTimeMillis() > SyncInfo.get(SyncInfo.SyncItem.SUDE).timestamp + Tools.Metric.h * 5
    }

    override val listenerClass: Class<out SyncListener> = SudeSyncListener::class.java

    fun getSyncState(): SudeSyncState {
        return if (state == BaseSyncManager.Status.IN_PROGRESS) SudeSyncState.IN_PROGRESS
        else if (finishedWithError) SudeSyncState.FAILED
        else SudeSyncState.FINISHED
    }
}
