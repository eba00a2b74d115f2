/*
 * Builds a BannersVh for a given View as an inner instance bound to the adapter.
 */
package com.cyvenix.app.presentation.pages.home

import android.view.View

private class BannersVhFactory(private val adapter: HomePageAdapter) :
    Function1<View, HomePageAdapter.BannersVh> {
    override operator fun invoke(v: View) = adapter.BannersVh(v)
}
