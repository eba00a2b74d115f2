/*
 * Wraps a tapped ShopExclusiveModule.Item in a ShopExclusiveClick and forwards it to the adapter's
 * onClickEvent.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.ShopExclusiveModule

private class HomePageAdapterShopExclusiveVhBindClick(private val adapter: HomePageAdapter) : (ShopExclusiveModule.Item) -> Unit {
    override
    fun invoke(it: ShopExclusiveModule.Item) {
        adapter.onClickEvent(HomePageAdapter.ShopExclusiveClick(it))
    }
}
