/*
 * Lists the recipe categories shown in the menu. Each entry pairs a title string resource and an
 * icon drawable with the category string it carries.
 */
package com.cyvenix.app.presentation.pages.recipesPage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvenix.app.R

/**
 * drawableRes defaults to 0, but every entry below passes a drawable. category is null only for
 * ALL.
 */
enum class  RecipesMenuItems(
    @StringRes val stringRes: Int,
    @DrawableRes val drawableRes: Int = 0,
    val category : String? ) {
        /**
         * ALL is the default category when RecipePageDirections.toRecipesPage is called without
         * one.
         */
        ALL(R.string.recipes_category_all, R.drawable.all, null),
        DESSERT(R.string.recipes_category_dessert, R.drawable.dessert, "desery"),
        OBIADY(R.string.recipes_menu_dinner, R.drawable.dinner, "obiad"),
        SNACKS(R.string.recipes_category_snacks, R.drawable.snacks, "przekaska"),
        SALADS(R.string.recipes_category_salad, R.drawable.salad, "salatka"),
        SOUPS(R.string.recipes_category_sousps, R.drawable.soups, "zupy"),
        BREAKFAST(R.string.recipes_category_breakfast, R.drawable.breakfast, "sniadania"),
        VEG(R.string.recipes_category_veg, R.drawable.vege, "wege")
}
