/*
 * Builds a CouponsVh for a given View as an inner instance bound to the adapter.
 */
package com.cyvenix.app.presentation.pages.home

import android.view.View

private class CouponsVhFactory(private val adapter: HomePageAdapter) :
    Function1<View, HomePageAdapter.CouponsVh> {
    override operator fun invoke(v: View) = adapter.CouponsVh(v)
}
