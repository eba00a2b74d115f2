/*
 * Runs the coupons sync process on request and remembers whether its last run through syncData
 * failed. getCouponSyncState combines that flag with the running status into a CouponSyncState.
 */
package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.functional.sync.BaseSyncManager
import com.cyvenix.app.functional.sync.SyncListener
import com.cyvenix.app.functional.sync.SyncProcess
import com.cyvenix.app.functional.sync.SyncProgress

object CouponSyncGroupManager : BaseSyncManager() {
    override val listenerClass = CouponSyncListener::class.java

    // Coupons are always synced
    override fun shouldSyncData() = true

    /**
     * IN_PROGRESS is checked first, so a running sync hides an earlier failure. The result is
     * FINISHED until a run fails.
     */
    fun getCouponSyncState(): CouponSyncState {
        return when {
            state == Status.IN_PROGRESS -> CouponSyncState.IN_PROGRESS
            finishedWithError -> CouponSyncState.FAILED
            else -> CouponSyncState.FINISHED
        }
    }

    @Synchronized
    override fun syncData(onComplete: () -> Unit, onFailure: (Throwable) -> Unit, onProgress: (SyncProgress) -> Unit) {
        stop(false)
        startSync(
                group = listOf(SyncProcess.coupons),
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
     * Set only by syncData's callbacks, so direct startSync calls such as ConfigSyncGroupManager's
     * leave it unchanged.
     */
    var finishedWithError: Boolean = false
        private set
}
