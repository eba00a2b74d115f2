/*
 * Bottom bar actions, exposed as an event listener: showing or hiding the bar and selecting a
 * page.
 */
package com.cyvenix.app.presentation.main.bottom_bar

import com.obridex.mod.v2.events.Listener

interface NavBarActions : Listener {
    fun setBottomBarVisibility(visible: Boolean)
    fun selectPage(element: BottomBarItems)
}
