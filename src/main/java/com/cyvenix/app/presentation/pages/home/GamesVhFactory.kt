/*
 * Builds a GamesVh for a given View as an inner instance bound to the adapter.
 */
package com.cyvenix.app.presentation.pages.home

import android.view.View

private class GamesVhFactory(private val adapter: HomePageAdapter) :
    Function1<View, HomePageAdapter.GamesVh> {
    override operator fun invoke(v: View) = adapter.GamesVh(v)
}
