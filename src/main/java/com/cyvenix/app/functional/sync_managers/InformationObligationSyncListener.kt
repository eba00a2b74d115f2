package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.functional.sync.SyncListener

/**
 * Marker type that InformationObligationSyncGroupManager returns from listenerClass.
 */
interface InformationObligationSyncListener : SyncListener
