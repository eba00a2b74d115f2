/*
 * Builds a RecipesVh for a given View as an inner instance bound to the adapter.
 */
package com.cyvenix.app.presentation.pages.home

import android.view.View

private class RecipesVhFactory(private val adapter: HomePageAdapter) :
    Function1<View, HomePageAdapter.RecipesVh> {
    override operator fun invoke(v: View) = adapter.RecipesVh(v)
}
