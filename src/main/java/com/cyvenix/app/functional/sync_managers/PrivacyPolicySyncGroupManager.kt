package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.database.sync.SyncInfo
import com.cyvenix.app.functional.sync.BaseSyncManager
import com.cyvenix.app.functional.sync.SyncListener
import com.cyvenix.app.functional.sync.SyncProcess
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.utils.Tools

/**
 * Runs a single privacyPolicy step and records whether the last finished run failed.
 */
object PrivacyPolicySyncGroupManager : BaseSyncManager() {
    var finishedWithError = false
        private set

    /**
     * Start synchronization of remote data.
     * @param onComplete a closure to execute if sync is finished
     * @param onFailure a closure to execute if sync is finished with a failure
     * @param onProgress a closure to execute with sync progress updates
     * @see PrivacyPolicySyncState
     */
    @Synchronized
    override fun syncData(
        onComplete : () -> Unit,
        onFailure : (Throwable) -> Unit,
        onProgress : (SyncProgress) -> Unit){
        // @Synchronized locks this shared object, so stop and startSync run as one unit per
        // caller.
        stop(false)
        val steps = listOf(SyncProcess.privacyPolicy)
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
     * @return PrivacyPolicySyncState
     * @see PrivacyPolicySyncState
     */
    fun getPrivacyPolicySyncState(): PrivacyPolicySyncState {
        return if (state == Status.IN_PROGRESS) {
            PrivacyPolicySyncState.IN_PROGRESS
        } else {
            // FAILED lasts until a later run completes, because only onComplete resets the flag.
            if (finishedWithError) PrivacyPolicySyncState.FAILED else PrivacyPolicySyncState.FINISHED
        }
    }

    /**
     * This method tells us if it is necessary to synchronize cause it checks the last syncDate stored in database
     * to evaluate previous sync date and the next planned
     * @return Boolean value : true if we have to start the synchro, false otherwise
     */
    override fun shouldSyncData(): Boolean {
        val privacyPolicySync = SyncInfo.get(SyncInfo.SyncItem.PRIVACY_POLICY)
        // There is no state check here, unlike the newspaper manager, so this can return true
        // while a run is in progress. It is strictly greater, so equality means no sync.
        return System.currentTimeMillis() > privacyPolicySync.timestamp + (5 * Tools.Metric.h)
    }

    override val listenerClass: Class<out SyncListener> get() {
        return PrivacyPolicySyncListener::class.java
    }
}
