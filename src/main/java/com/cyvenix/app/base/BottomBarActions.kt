/*
 * A listener contract for showing or hiding the bottom bar, highlighting one of its items, and
 * setting or decreasing the game badge count.
 */
package com.cyvenix.app.base

import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.obridex.mod.v2.events.Listener

interface BottomBarActions : Listener {
    fun setBottomBarVisibility(visible: Boolean)
    fun highlightBottomBarIcon(icon: BottomBarItems)
    fun updateGameBadgeNumber(numberOfGamesAvaiable: Int?)
    fun reduceGameBadgeNumber()
}
