/*
 * Wraps the chosen RecipesMenuItems value in a RecipeMenuClick and hands it to the adapter's
 * onClickEvent.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems

private class HomePageAdapterRecipesVhBindClick(private val adapter: HomePageAdapter) : (RecipesMenuItems) -> Unit {
    override
    fun invoke(it: RecipesMenuItems) {
        adapter.onClickEvent(HomePageAdapter.RecipeMenuClick(it))
    }
}
