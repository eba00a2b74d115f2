package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.functional.sync.SyncListener

/**
 * Marker type that BulletinSyncGroupManager returns from listenerClass.
 */
interface BulletinSyncListener : SyncListener
