/*
 * Wraps a tapped Newspaper in a HomePageAdapter.NewspaperClick and passes it to the adapter's
 * onClickEvent.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.newspaper.Newspaper

private class HomePageAdapterNewspapersVhBindClick(private val adapter: HomePageAdapter) : (Newspaper) -> Unit {
    override
    fun invoke(it: Newspaper) {
        adapter.onClickEvent(HomePageAdapter.NewspaperClick(it))
    }
}
