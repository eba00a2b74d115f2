package com.cyvenix.app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.cyvenix.app.utils.events.AppInternetStateCheckListener
import com.obridex.mod.v2.events.Event

/**
 * On each broadcast, recomputes refreshDisplay from sPref and the active network, then posts it to
 * AppInternetStateCheckListener subscribers.
 */
class NetworkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        // Checks the user prefs and the network connection. Based on the result, decides whether
        // to refresh the display or keep the current display.
        // If the userpref is Wi-Fi only, checks to see if the device has a Wi-Fi connection.
        refreshDisplay = if (WIFI == sPref && networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
            true
            // If the setting is ANY network and there is any network connection, sets refreshDisplay to true.
        } else if (ANY == sPref && networkInfo != null) {
            true
            // Otherwise there is no network connection (mobile or Wi-Fi), or the pref setting
            // is WIFI and there is no Wi-Fi connection.
        } else {
            false
        }
        Event.Bus.post(AppInternetStateCheckListener::class.java).onStateChanged(refreshDisplay)
    }

    companion object {
        const val WIFI = "Wi-Fi"
        const val ANY = "Any"

        /**
         * Shared by every receiver instance in the process and overwritten on each broadcast.
         */
        var refreshDisplay = true
        /**
         * Any value other than WIFI or ANY makes every broadcast report false.
         */
        var sPref: String = ANY
    }
}
