/*
 * Builds a NoveltyVh for a given View as an inner instance bound to the adapter.
 */
package com.cyvenix.app.presentation.pages.home

import android.view.View

private class NoveltyVhFactory(private val adapter: HomePageAdapter) :
    Function1<View, HomePageAdapter.NoveltyVh> {
    override operator fun invoke(v: View) = adapter.NoveltyVh(v)
}
