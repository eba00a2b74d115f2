/*
 * Builds a ShopExclusiveVh for a given View as an inner instance bound to the adapter.
 */
package com.cyvenix.app.presentation.pages.home

import android.view.View

private class ShopExclusiveVhFactory(private val adapter: HomePageAdapter) :
    Function1<View, HomePageAdapter.ShopExclusiveVh> {
    override operator fun invoke(v: View) = adapter.ShopExclusiveVh(v)
}
