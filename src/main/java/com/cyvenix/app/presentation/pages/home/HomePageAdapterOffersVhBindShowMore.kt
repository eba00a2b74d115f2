/*
 * Sends the fixed OffersShowMoreClick event to the adapter's onClickEvent every time it is
 * invoked.
 */
package com.cyvenix.app.presentation.pages.home

private class HomePageAdapterOffersVhBindShowMore(private val adapter: HomePageAdapter) : () -> Unit {
    override
    fun invoke() {
        adapter.onClickEvent(HomePageAdapter.OffersShowMoreClick)
    }
}
