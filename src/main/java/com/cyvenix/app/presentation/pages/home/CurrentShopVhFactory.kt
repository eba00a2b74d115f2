/*
 * Builds a CurrentShopVh for a given View as an inner instance bound to the adapter.
 */
package com.cyvenix.app.presentation.pages.home

import android.view.View

private class CurrentShopVhFactory(private val adapter: HomePageAdapter) :
    Function1<View, HomePageAdapter.CurrentShopVh> {
    override operator fun invoke(v: View) = adapter.CurrentShopVh(v)
}
