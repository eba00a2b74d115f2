package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.sync.BaseSyncManager
import com.cyvenix.app.functional.sync.SyncListener
import com.cyvenix.app.functional.sync.SyncProcess
import com.cyvenix.app.functional.sync.SyncProgress

/**
 * Runs a single regulations step. Whether to sync depends on stored versions rather than on
 * elapsed time.
 */
object RegulationsSyncGroupManager : BaseSyncManager()   {
    var finishedWithError = false
        private set

    /**
     * Start synchronization of remote data.
     * @param onComplete a closure to execute if sync is finished
     * @param onFailure a closure to execute if sync is finished with a failure
     * @param onProgress a closure to execute with sync progress updates
     * @see RegulationsSyncState
     */
    @Synchronized
    override fun syncData(
        onComplete : () -> Unit,
        onFailure : (Throwable) -> Unit,
        onProgress : (SyncProgress) -> Unit){
        // @Synchronized locks this shared object, so concurrent callers cannot interleave stop and
        // startSync.
        stop(false)
        val steps = listOf(SyncProcess.regulations)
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
     * @return RegulationsSyncState
     * @see RegulationsSyncState
     */
    fun getPrivacyPolicySyncState(): RegulationsSyncState {
        return if (state == Status.IN_PROGRESS) {
            RegulationsSyncState.IN_PROGRESS
        } else {
            // FAILED persists until a later run completes, since only onComplete clears the flag.
            if (finishedWithError) RegulationsSyncState.FAILED else RegulationsSyncState.FINISHED
        }
    }

    /**
     * This method tells us if it is necessary to synchronize by comparing the version announced by the API
     * with the version stored locally
     * @return Boolean value : true if we have to start the synchro, false otherwise
     */
    override fun shouldSyncData(): Boolean {
        // Any difference triggers a sync, whether the API version is higher or lower than the
        // local one. With no time or state check, this stays true until the two stored values
        // match.
        return SharedPrefLocalStorage.API_STORAGE_NEWS_VERSION.value.toLong() != SharedPrefLocalStorage.LOCAL_STORAGE_NEWS_VERSION.value.toLong()
    }

    /**
     * Define the listener implementation to receive notifications about sync.
     * @return a class type of listener
     * @see SyncListener
     */
    override val listenerClass: Class<out SyncListener> get() {
        return RegulationsSyncListener::class.java
    }

}
