package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.functional.sync.SyncListener

/**
 * Marker type that CouponSyncGroupManager returns from listenerClass.
 */
interface CouponSyncListener : SyncListener
