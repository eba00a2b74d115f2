/*
 * Simulates losing and regaining connectivity with Robolectric's ConnectivityManager shadow and
 * checks that the main screen's offline bar follows. First the active network is cleared and a
 * CONNECTIVITY_ACTION broadcast is sent. Then the saved network is restored and the broadcast is
 * sent again. After each broadcast the test polls for up to two seconds for the bar to become
 * visible or gone.
 */
package com.cyvenix.app.utils

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.cyvenix.app.AppHost
import com.cyvenix.app.R
import com.cyvenix.app.TestCyvenixApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Connectivity broadcasts reach the main screen's offline bar while it is in front. */
@RunWith(RobolectricTestRunner::class)
class NetworkReceiverTest {
    private val host = AppHost()
    private val app = ApplicationProvider.getApplicationContext<TestCyvenixApplication>()

    @After
    fun closeApp() = host.close()

    @Test
    fun `losing and regaining the network shows and hides the offline bar`() {
        host.returningUser()
        val main = host.openMain()
        val bar = main.findViewById<View>(R.id.activity_main_no_internet_bar)
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network is kept before it is cleared so the second half can restore exactly
        // the same one.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo

        connectivity.setActiveNetworkInfo(null)
        // The shadow change only alters what the manager reports; the broadcast is what reaches
        // the screen's receiver.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(host.runUntil(2_000) { bar.visibility == View.VISIBLE })

        connectivity.setActiveNetworkInfo(network)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(host.runUntil(2_000) { bar.visibility == View.GONE })
    }
}
