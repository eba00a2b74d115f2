/*
 * Holds the recipe menu items shown as the recipes section of the home screen, and always reports
 * its type as Recipes.
 */
package com.cyvenix.app.models.home

import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems

data class RecipesHomeModule(
    val items: List<RecipesMenuItems>,
) : HomeModule {
    override val type: HomeModuleType
        get() = HomeModuleType.Recipes
}
