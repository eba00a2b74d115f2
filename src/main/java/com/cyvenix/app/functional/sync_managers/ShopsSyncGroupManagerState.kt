/*
 * Three states that ShopsSyncGroupManager.getShopSyncState reports for the shop sync.
 */
package com.cyvenix.app.functional.sync_managers

enum class ShopsSyncGroupManagerState {
    IN_PROGRESS,
    FINISHED,
    FAILED
}
