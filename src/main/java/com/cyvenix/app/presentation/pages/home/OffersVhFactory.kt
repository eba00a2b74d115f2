/*
 * Builds an OffersVh for a given View as an inner instance bound to the adapter.
 */
package com.cyvenix.app.presentation.pages.home

import android.view.View

private class OffersVhFactory(private val adapter: HomePageAdapter) :
    Function1<View, HomePageAdapter.OffersVh> {
    override operator fun invoke(v: View) = adapter.OffersVh(v)
}
