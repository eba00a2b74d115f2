package com.cyvenix.app.presentation.pages.coupons.old.singlePage

/**
 * Callback through which CouponPageAdapter reports refresh-item clicks to CouponPage.
 */
interface CouponPageAdapterListener {
    fun onRefreshItemClick()
}
