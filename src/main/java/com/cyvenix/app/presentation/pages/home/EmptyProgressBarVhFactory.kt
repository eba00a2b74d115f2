/*
 * Builds an EmptyProgressBarVh for a given View as an inner instance bound to the adapter.
 */
package com.cyvenix.app.presentation.pages.home

import android.view.View

private class EmptyProgressBarVhFactory(private val adapter: HomePageAdapter) :
    Function1<View, HomePageAdapter.EmptyProgressBarVh> {
    override operator fun invoke(v: View) = adapter.EmptyProgressBarVh(v)
}
