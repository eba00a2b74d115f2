package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.sync.BaseSyncManager
import com.cyvenix.app.functional.sync.SyncListener
import com.cyvenix.app.functional.sync.SyncProcess
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.utils.Time

object ConfigSyncGroupManager : BaseSyncManager() {
    override val listenerClass = ConfigSyncListener::class.java

    /**
     * Sync is due only once the current time passes the stored next-sync value.
     */
    override fun shouldSyncData() = Time.currentTime() > SharedPrefLocalStorage.APPSOUP_CONFIG_NEXT_SYNC.value

    /**
     * The appVersion process runs on CouponSyncGroupManager, so it replaces any coupon run. The
     * callbacks passed in here are forwarded to that run.
     */
    override fun syncData(onComplete: () -> Unit, onFailure: (Throwable) -> Unit, onProgress: (SyncProgress) -> Unit) {
        // Stop any running coupon import before syncing the configuration
        CouponSyncGroupManager.stop(false)

        /*
            Config sync
         */
        CouponSyncGroupManager.startSync(
            group = listOf(
                SyncProcess.appVersion
            ),
            onComplete = {
                onComplete()
            },
            onFailure = {
                onFailure(it)
            },
            onProgress = {
                onProgress(it)
            }
        )
    }
}
