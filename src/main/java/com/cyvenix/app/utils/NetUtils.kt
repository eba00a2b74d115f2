/*
 * Answers two network questions: whether the system connectivity service reports an active Wi-Fi
 * or cellular network, and whether an HTTP request made through one shared, lazily built client
 * gets status 204. The second check runs synchronously and blocks the calling thread until a
 * response or failure arrives.
 */
package com.cyvenix.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.obridex.mod.v2.core.IMEx
import okhttp3.OkHttpClient
import okhttp3.Request

object NetUtils {
    /**
     * Built on first use and reused by every later check.
     */
    private val httpClient by lazy { OkHttpClient() }

    /**
     * An active network with neither Wi-Fi nor cellular transport, such as Ethernet, yields 0 and
     * so counts as offline.
     */
    fun isDeviceOnline(): Boolean = getConnectionType(IMEx.context()) != 0

    // 0 - no connection, 1 - cellular, 2 - Wi-Fi
    private fun getConnectionType(context: Context): Int {
        var result = 0
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing service, no active network or null capabilities each return 0 early.
            val capabilities = cm?.getNetworkCapabilities(cm.activeNetwork) ?: return result
            result = when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 1
                else -> result
            }
        } else {
            val activeNetwork = cm?.activeNetworkInfo ?: return result
            result = when (activeNetwork.type) {
                ConnectivityManager.TYPE_WIFI -> 2
                ConnectivityManager.TYPE_MOBILE -> 1
                else -> result
            }
        }
        return result
    }

    fun checkConnectionToGoogle():Boolean {
        val request =
                Request.Builder().url("https://client3.google.com/generate_204").build()
            // Any thrown exception, such as a timeout, becomes null and so false.
            val response = runCatching {
                FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            }.getOrNull()
        // use closes the response; any other code, such as 200, yields false.
        return response?.use { it.code == 204 } ?: false
    }
}
