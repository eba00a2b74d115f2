/*
 * Lists the side menu entries in the order they are shown. Each entry pairs a title string with
 * navigation directions, built once when the enum initialises; the shops entry passes
 * AnalyticsDictionary.HOME to its directions.
 */
package com.cyvenix.app.presentation.main.sideMenu

import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary

enum class SideMenuItem (@StringRes val stringId: Int, val directions: NavDirections) {
    RECIPES(R.string.recipes_page_title, NavGraphDirections.toRecipesPage()),
    SHOPS(R.string.shops_page_title, NavGraphDirections.toSelectShop(AnalyticsDictionary.HOME)),
    REGULATIONS(R.string.regulations_page_title, NavGraphDirections.toRegulations())
}
