/*
 * Runs the informationObligation sync process, and its shouldSyncData turns true once the stored
 * timestamp is old enough. It also records whether the last syncData run failed. syncData stops
 * this manager's running sync before starting, and getSyncState reports running, failed or
 * finished.
 */
package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.database.sync.SyncInfo
import com.cyvenix.app.functional.sync.BaseSyncManager
import com.cyvenix.app.functional.sync.SyncListener
import com.cyvenix.app.functional.sync.SyncProcess
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.utils.Tools

object InformationObligationSyncGroupManager : BaseSyncManager() {
    /**
     * Set by the syncData callbacks and read by getSyncState. It stays false until a run fails.
     */
    var finishedWithError: Boolean = false
        private set

    override val listenerClass = InformationObligationSyncListener::class.java

    /**
     * True once the current time in milliseconds passes the INFORMATION_OBLIGATION timestamp plus
     * 5 * Tools.Metric.h.
     */
    override fun shouldSyncData() = System.currentTimeMillis() > SyncInfo.get(SyncInfo.SyncItem.INFORMATION_OBLIGATION).timestamp + 5 * Tools.Metric.h

    @Synchronized
    override fun syncData(onComplete: () -> Unit, onFailure: (Throwable) -> Unit, onProgress: (SyncProgress) -> Unit) {
        stop(false)
        startSync(
            group = listOf(SyncProcess.informationObligation),
            onComplete = {
                finishedWithError = false
                onComplete()
            },
            onFailure = {
                finishedWithError = true
                onFailure(it)
            },
            onProgress = onProgress
        )
    }

    fun getSyncState(): InformationObligationSyncState {
        return when {
            state == Status.IN_PROGRESS -> InformationObligationSyncState.IN_PROGRESS
            finishedWithError -> InformationObligationSyncState.FAILED
            else -> InformationObligationSyncState.FINISHED
        }
    }
}
