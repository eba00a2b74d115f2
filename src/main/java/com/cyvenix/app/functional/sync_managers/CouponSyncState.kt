/*
 * Values getCouponSyncState reports for the coupon sync's current or last run.
 */
package com.cyvenix.app.functional.sync_managers

enum class CouponSyncState {
    IN_PROGRESS,
    FINISHED,
    FAILED
}
