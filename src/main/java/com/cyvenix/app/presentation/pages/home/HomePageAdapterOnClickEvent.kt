/*
 * Stateless singleton matching the adapter's click callback type, (HomePageAdapter.Click) -> Unit.
 */
package com.cyvenix.app.presentation.pages.home

private object HomePageAdapterOnClickEvent : (HomePageAdapter.Click) -> Unit {
    override
    fun invoke(it: HomePageAdapter.Click) {
        // Default handler ignores clicks.
    }
}
