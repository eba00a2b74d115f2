/*
 * Pairs a string resource with an optional drawable resource whose default is 0, not null.
 */
package com.cyvenix.app.presentation.main.navigation_drawer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MenuItem(
    @StringRes val stringRes: Int,
    @DrawableRes val drawableRes: Int? = 0,
)
