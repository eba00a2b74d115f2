/*
 * Syncs the newspapers process, and its shouldSyncData tells callers whether the stored bulletins
 * timestamp is old enough. syncData stops this manager's running sync first, then starts the new
 * one asynchronously with the callbacks passed straight through.
 */
package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.database.sync.SyncInfo
import com.cyvenix.app.functional.sync.BaseSyncManager
import com.cyvenix.app.functional.sync.SyncListener
import com.cyvenix.app.functional.sync.SyncProcess
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.utils.Tools

object BulletinSyncGroupManager : BaseSyncManager() {
    override val listenerClass = BulletinSyncListener::class.java

    /**
     * True once the current time in milliseconds passes the stored BULLETINS timestamp plus 5 *
     * Tools.Metric.h.
     */
    override fun shouldSyncData() = System.currentTimeMillis() > SyncInfo.get(SyncInfo.SyncItem.BULLETINS).timestamp + 5 * Tools.Metric.h

    @Synchronized
    override fun syncData(onComplete: () -> Unit, onFailure: (Throwable) -> Unit, onProgress: (SyncProgress) -> Unit) {
        stop(false)
        startAsync(
                group = listOf(SyncProcess.newspapers),
                onComplete = {
                    onComplete()
                },
                onFailure = {
                    onFailure(it)
                },
                onProgress = onProgress
        )
    }
}
