/*
 * Lists the top bar actions a screen can call, and is itself a Listener.
 */
package com.cyvenix.app.base

import com.cyvenix.app.models.shops.Shop
import com.obridex.mod.v2.events.Listener

interface TopBarActions: Listener {
    fun changeTitle(title: String)
    fun showBackIcon(show: Boolean)
    fun updateShop(shop: Shop)
    fun showTutorial()
}
