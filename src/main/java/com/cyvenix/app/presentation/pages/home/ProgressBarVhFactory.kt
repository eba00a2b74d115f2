/*
 * Builds a ProgressBarVh for a given View as an inner instance bound to the adapter.
 */
package com.cyvenix.app.presentation.pages.home

import android.view.View

private class ProgressBarVhFactory(private val adapter: HomePageAdapter) :
    Function1<View, HomePageAdapter.ProgressBarVh> {
    override operator fun invoke(v: View) = adapter.ProgressBarVh(v)
}
