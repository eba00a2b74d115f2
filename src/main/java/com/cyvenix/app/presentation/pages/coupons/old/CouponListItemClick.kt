/*
 * Callbacks the coupon list adapter fires for coupon taps and retry taps.
 */
package com.cyvenix.app.presentation.pages.coupons.old

import com.cyvenix.app.models.coupons.Coupon

interface CouponListItemClick {
    fun onCouponListItemClick(coupon: Coupon)

    fun onRefreshItemClick()
}
