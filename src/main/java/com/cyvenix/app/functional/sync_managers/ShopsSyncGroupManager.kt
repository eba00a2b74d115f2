/*
 * Runs a shop-only sync through the shared base manager and remembers whether the last run failed.
 * syncData wraps the caller's callbacks so that finishedWithError is set before each one is
 * forwarded. getShopSyncState reads that flag whenever the base state is not IN_PROGRESS.
 */
package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.database.sync.SyncInfo
import com.cyvenix.app.functional.sync.BaseSyncManager
import com.cyvenix.app.functional.sync.SyncListener
import com.cyvenix.app.functional.sync.SyncProcess
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.utils.Tools

object ShopsSyncGroupManager : BaseSyncManager() {
    var finishedWithError = false
        private set

    override fun shouldSyncData(): Boolean {
        val lastTime = SyncInfo.get(SyncInfo.SyncItem.SHOPS).timestamp
        val fifteenMinsAgo = System.currentTimeMillis() - Tools.Metric.m * 15
        // True only when the last shop sync is strictly older than now minus 15 × Tools.Metric.m,
        // so a timestamp exactly at that cutoff returns false.
        return fifteenMinsAgo > lastTime
    }

    override fun syncData(
        onComplete: () -> Unit,
        onFailure: (Throwable) -> Unit,
        onProgress: (SyncProgress) -> Unit
    ) {
        stop(false)

        startSync(
            listOf(SyncProcess.shops),
            {
                finishedWithError = false
                onComplete()
            }, {
                finishedWithError = true
                onFailure(it)
            }, onProgress
        )

    }

    fun getShopSyncState() : ShopsSyncGroupManagerState {
        // Before any run has ended the flag is still false, so FINISHED is reported.
        return if(state == Status.IN_PROGRESS) ShopsSyncGroupManagerState.IN_PROGRESS
        else if (finishedWithError) ShopsSyncGroupManagerState.FAILED
        else ShopsSyncGroupManagerState.FINISHED
    }

    override val listenerClass: Class<out SyncListener> = ShopsSyncGroupManagerListener::class.java
}
