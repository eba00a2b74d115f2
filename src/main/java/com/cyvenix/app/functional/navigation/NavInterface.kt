/*
 * Declares the navigation and drawer actions that an event listener must provide. Callers reach
 * the registered implementation through post(), which obtains it from Event.Bus by this
 * interface's class.
 */
package com.cyvenix.app.functional.navigation

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.obridex.mod.v2.events.Event
import com.obridex.mod.v2.events.Listener

interface NavInterface : Listener {

    companion object {
        /**
         * Each call goes back to Event.Bus, so callers use the returned object right away rather
         * than keeping it.
         */
        fun post(): NavInterface = Event.Bus.post(NavInterface::class.java)
    }

    fun clearStackGoToLogin(message: Int = 0)

    fun isDrawerOpen(): Boolean

    fun toggleMenu()

    fun closeDrawerNow()

    fun closeDrawer()

    fun openDrawer()

    fun navigateUp()

    fun navigate(navDirections: NavDirections, options: NavOptions? = null)

    fun navigate(navRedirect: NavRedirect)

    fun login()

    fun goToInbox()

    fun setStartDestination()

    fun navigateHome()
}
