package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.database.sync.SyncInfo
import com.cyvenix.app.functional.sync.BaseSyncManager
import com.cyvenix.app.functional.sync.SyncListener
import com.cyvenix.app.functional.sync.SyncProcess
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.utils.Tools

/**
 * The sync runs a single newspapers step. Failure is tracked here because the shared state only
 * tells whether a run is in progress.
 */
object NewspaperSyncGroupManager : BaseSyncManager()  {
    var finishedWithError = false
        private set

    /**
     * Start synchronization of remote data.
     * @param onComplete a closure to execute if sync is finished
     * @param onFailure a closure to execute if sync is finished with a failure
     * @param onProgress a closure to execute with sync progress updates
     * @see NewspaperSyncState
     */
    @Synchronized
    override fun syncData(
        onComplete : () -> Unit,
        onFailure : (Throwable) -> Unit,
        onProgress : (SyncProgress) -> Unit){
        // The shared object is locked by @Synchronized, so two callers cannot interleave this stop
        // with the following startSync.
        stop(false)
        val steps = listOf(SyncProcess.newspapers)
        startSync(
            group = steps,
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

    /**
     * Get current sync state for listeners.
     * @return NewspaperSyncState
     * @see NewspaperSyncState
     */
    fun getNewspaperSyncState(): NewspaperSyncState {
        // finishedWithError starts false, so this reports FINISHED even before any sync has run.
        return if (state == Status.IN_PROGRESS) {
            NewspaperSyncState.IN_PROGRESS
        } else {
            if (finishedWithError) NewspaperSyncState.FAILED else NewspaperSyncState.FINISHED
        }
    }

    /**
     * This method tells us if it is necessary to synchronize cause it checks the last syncDate stored in database
     * to evaluate previous sync date and the next planned
     * @return Boolean value : true if we have to start the synchro, false otherwise
     */
    override fun shouldSyncData(): Boolean {
        // The period is five times Tools.Metric.h, measured from the BULLETINS timestamp.
        val periodRefreshElectionTime = 5 * Tools.Metric.h

        val newspaperSync = SyncInfo.get(SyncInfo.SyncItem.BULLETINS)

        val currentTime = System.currentTimeMillis()

        val lastSyncChecked = newspaperSync.timestamp

        // Strict comparison: exactly at the boundary this returns false. Any state other than
        // NOT_STARTED also blocks the sync, even when the period has passed.
        return currentTime > lastSyncChecked + periodRefreshElectionTime && this.state == Status.NOT_STARTED
    }

    /**
     * This method tells us if it is necessary to synchronize cause it checks the last syncDate stored in database
     * to evaluate previous sync date and the next planned
     * @return Boolean value : true if we have to start the synchro, false otherwise
     */
    fun shouldSyncNewspaperData(): Boolean {
        // Same check as shouldSyncData on the same BULLETINS record, but with a window of one
        // Tools.Metric.h instead of five.
        val periodRefreshElectionTime = Tools.Metric.h

        val newspaperSync = SyncInfo.get(SyncInfo.SyncItem.BULLETINS)

        val currentTime = System.currentTimeMillis()

        val lastSyncChecked = newspaperSync.timestamp

        return currentTime > lastSyncChecked + periodRefreshElectionTime && this.state == Status.NOT_STARTED
    }

    override val listenerClass: Class<out SyncListener> get() {
        return NewspaperSyncListener::class.java
    }
}

/**
 * Builds a listener that only reacts to the completion of the sync.
 */
fun NewspaperSyncListener(onComplete: () -> Unit): NewspaperSyncListener {
    return object : NewspaperSyncListener {
        override fun onComplete() {
            onComplete.invoke()
        }

        override fun onFailure(throwable: Throwable) {
        }

        override fun onProgress(syncProgress: SyncProgress) {
        }
    }
}
