/*
 * Builds a NewspapersVh for a given View as an inner instance bound to the adapter.
 */
package com.cyvenix.app.presentation.pages.home

import android.view.View

private class NewspapersVhFactory(private val adapter: HomePageAdapter) :
    Function1<View, HomePageAdapter.NewspapersVh> {
    override operator fun invoke(v: View) = adapter.NewspapersVh(v)
}
