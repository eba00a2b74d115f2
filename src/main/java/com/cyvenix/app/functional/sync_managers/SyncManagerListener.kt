package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.functional.sync.SyncListener

/**
 * Empty marker type returned by SyncManager.listenerClass.
 */
interface SyncManagerListener: SyncListener {
}
