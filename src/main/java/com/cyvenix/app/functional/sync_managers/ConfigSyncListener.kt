package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.functional.sync.SyncListener

/**
 * Marker type that ConfigSyncGroupManager returns from listenerClass.
 */
interface ConfigSyncListener : SyncListener
