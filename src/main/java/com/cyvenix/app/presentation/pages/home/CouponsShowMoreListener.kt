/*
 * Takes no argument and passes the CouponsShowMoreClick value to the adapter's onClickEvent.
 */
package com.cyvenix.app.presentation.pages.home

private class CouponsShowMoreListener(private val adapter: HomePageAdapter) :
    () -> Unit {
    override fun invoke() =
        adapter.onClickEvent(HomePageAdapter.CouponsShowMoreClick)
}
