/*
 * Exposes two entry points that start the base manager's async sync with a chosen list of
 * SyncProcess steps. The overridden syncData delegates to the overload with fullSync set to false,
 * so it uses syncList. syncShopData uses syncShopList.
 */
package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.sync.BaseSyncManager
import com.cyvenix.app.functional.sync.SyncListener
import com.cyvenix.app.functional.sync.SyncProcess
import com.cyvenix.app.functional.sync.SyncProgress

object SyncManager: BaseSyncManager() {
    /**
     * Returns false in every case, unlike the time-based checks in the other managers.
     */
    override fun shouldSyncData(): Boolean {
        return false
    }

    override val listenerClass: Class<out SyncListener> = SyncManagerListener::class.java

    fun syncShopData(
        onComplete: () -> Unit,
        onFailure: (Throwable) -> Unit,
        onProgress: (SyncProgress) -> Unit
    ) {
        // The last argument is true only when APP_FIRST_RUN's value is false, and syncData passes
        // it the same way.
        startAsync(
            SyncProcess.syncShopList,
            onComplete,
            onFailure,
            onProgress,
            !SharedPrefLocalStorage.APP_FIRST_RUN.value
        )
    }


    override fun syncData(
        onComplete: () -> Unit,
        onFailure: (Throwable) -> Unit,
        onProgress: (SyncProgress) -> Unit
    ) {
        syncData(false, onComplete, onFailure, onProgress)
    }

    fun syncData(
        fullSync: Boolean,
        onComplete: () -> Unit,
        onFailure: (Throwable) -> Unit,
        onProgress: (SyncProgress) -> Unit
    ) {
        startAsync(
            if (fullSync) SyncProcess.fullSyncList else SyncProcess.syncList,
            onComplete,
            onFailure,
            onProgress,
            !SharedPrefLocalStorage.APP_FIRST_RUN.value
        )
    }
}
