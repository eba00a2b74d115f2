/*
 * Sends a clicked coupon item to the adapter's onClickEvent as a CouponClick, paired with the pos
 * fixed at construction.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.CouponsHomeModule

private class CouponClickListener(
    private val adapter: HomePageAdapter,
    private val pos: Int
) : (CouponsHomeModule.Item) -> Unit {
    override fun invoke(item: CouponsHomeModule.Item) =
        adapter.onClickEvent(HomePageAdapter.CouponClick(item, pos))
}
