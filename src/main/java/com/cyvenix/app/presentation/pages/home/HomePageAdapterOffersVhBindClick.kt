/*
 * Wraps a tapped offer item in an OfferClick together with the position captured at construction,
 * then forwards it to the adapter.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.home.OffersHomeModule

private class HomePageAdapterOffersVhBindClick(private val adapter: HomePageAdapter, private val pos: Int) : (OffersHomeModule.Item) -> Unit {
    override
    fun invoke(it: OffersHomeModule.Item) {
        adapter.onClickEvent(HomePageAdapter.OfferClick(it, pos))
    }
}
