package com.cyvenix.app.utils.events

import com.obridex.mod.v2.events.Listener

/**
 * Told whether the device has a network, so the main screen can show or hide its offline bar.
 */
interface AppInternetStateCheckListener : Listener {
    fun onStateChanged(hasInternetAccess: Boolean)
}
