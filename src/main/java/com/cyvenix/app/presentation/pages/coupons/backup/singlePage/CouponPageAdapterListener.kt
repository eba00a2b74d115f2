/*
 * Callbacks the coupon page's list adapter sends up: a click on the refresh item and a request to
 * activate a given coupon.
 */
package com.cyvenix.app.presentation.pages.coupons.backup.singlePage

import com.cyvenix.app.presentation.pages.coupons.backup.CouponWithState

interface CouponPageAdapterListener {
    fun onRefreshItemClick()
    fun onActivationClick(coupon: CouponWithState)
}
