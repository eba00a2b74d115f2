package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.functional.sync.BaseSyncManager
import com.cyvenix.app.functional.sync.SyncListener
import com.cyvenix.app.functional.sync.SyncProcess
import com.cyvenix.app.functional.sync.SyncProgress

/**
 * Runs a single recipes step. There is no time or version gate, so every check asks for a sync.
 */
object RecipesSyncGroupManager : BaseSyncManager() {

    var finishedWithError = false
        private set
    /**
     * Start synchronization of remote data.
     * @param onComplete a closure to execute if sync is finished
     * @param onFailure a closure to execute if sync is finished with a failure
     * @param onProgress a closure to execute with sync progress updates
     * @see RecipesSyncState
     */
    @Synchronized
    override fun syncData(
        onComplete : () -> Unit,
        onFailure : (Throwable) -> Unit,
        onProgress : (SyncProgress) -> Unit){
        // @Synchronized on the object keeps this stop and the following startSync together for
        // each caller.
        stop(false)
        val steps = listOf(SyncProcess.recipes)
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
     * @return RecipesSyncState
     * @see RecipesSyncState
     */
    fun getRecipesSyncState(): RecipesSyncState {
        return if (state == Status.IN_PROGRESS) {
            RecipesSyncState.IN_PROGRESS
        } else {
            // finishedWithError starts false, so FINISHED is reported before any sync has run.
            if (finishedWithError) RecipesSyncState.FAILED else RecipesSyncState.FINISHED
        }
    }

    override val listenerClass: Class<out SyncListener> get() {
        return RecipesSyncListener::class.java
    }

    /**
     * There is no throttling: every caller that gates on this starts a sync.
     */
    override fun shouldSyncData(): Boolean {
        return true
    }
}
