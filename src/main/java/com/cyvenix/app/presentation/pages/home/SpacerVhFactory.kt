/*
 * Builds a SpacerVh for a given View as an inner instance bound to the adapter.
 */
package com.cyvenix.app.presentation.pages.home

import android.view.View

private class SpacerVhFactory(private val adapter: HomePageAdapter) :
    Function1<View, HomePageAdapter.SpacerVh> {
    override operator fun invoke(v: View) = adapter.SpacerVh(v)
}
