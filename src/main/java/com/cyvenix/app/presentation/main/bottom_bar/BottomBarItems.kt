/*
 * Defines each bottom bar entry with its label, its icons for the normal and selected states, and
 * its position. Position serves both as the tab index in the bar and as the key the item view's
 * click handler switches on.
 */
package com.cyvenix.app.presentation.main.bottom_bar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvenix.app.R

enum class BottomBarItems(
    @StringRes val stringRes: Int,
    @DrawableRes val drawableRes: Int = 0,
    @DrawableRes val drawableClickedRes: Int = 0,
    val position: Int,
) {
    START(
        stringRes = R.string.bottom_bar_start_label,
        drawableRes = R.drawable.home_blue,
        drawableClickedRes = R.drawable.home_blue_act,
        position = 0
    ),
    KUPONY(
        stringRes = R.string.bottom_bar_cupons_label,
        drawableRes = R.drawable.coupons_blue,
        drawableClickedRes = R.drawable.coupons_blue_act,
        position = 1
    ),
    OFERTY(
        stringRes = R.string.bottom_bar_offers_label,
        drawableRes = R.drawable.offers_blue,
        drawableClickedRes = R.drawable.offers_blue_act,
        position = 2
    ),
    GAZETKI(
        stringRes = R.string.bottom_bar_newspapers_label,
        drawableRes = R.drawable.newspaper_blue,
        drawableClickedRes = R.drawable.newspaper_blue_act,
        position = 3
    ),
    KONTO(
        stringRes = R.string.bottom_bar_account_label,
        drawableRes = R.drawable.account_blue,
        drawableClickedRes = R.drawable.account_blue_act,
        position = 4
    ),
    WIECEJ(
        stringRes = R.string.bottom_bar_more_label,
        drawableRes = R.drawable.more_blue,
        drawableClickedRes = R.drawable.more_blue_act,
        position = 5
    ),
    /**
     * A no-selection marker with no icons, since both drawables default to 0. It reuses position
     * 5, the same as WIECEJ, so any lookup by position cannot tell the two apart.
     */
    NONE(
        stringRes = R.string.bottom_bar_none,
        position = 5
    ),
    ;

    /**
     * Declaration order already matches positions 0 to 5, so building tabs from this list in order
     * puts each item at the tab index equal to its position.
     */
    companion object {
        // All items shown in the bar, i.e. everything except NONE
        val values: List<BottomBarItems>
            get() = BottomBarItems.values().filter { it != NONE }
    }
}
