/*
 * Sends the fixed NewspapersShowMoreClick event to the adapter's onClickEvent every time it is
 * invoked.
 */
package com.cyvenix.app.presentation.pages.home

private class HomePageAdapterNewspapersVhBindShowMore(private val adapter: HomePageAdapter) : () -> Unit {
    override
    fun invoke() {
        adapter.onClickEvent(HomePageAdapter.NewspapersShowMoreClick)
    }
}
