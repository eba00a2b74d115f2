package com.cyvenix.app

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.google.android.gms.measurement.AppMeasurementService
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.nio.file.Path
import javax.net.ssl.HttpsURLConnection
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.panel.PanelServer
import stubs.shop.ShopServer

/**
 * The device around the app, for every Robolectric run: Robolectric uses a class named Test + the manifest's
 * application class in its place. Before the app starts:
 *  - the stand-in servers are up and the app points at them (BuildConfig reads their addresses once), and the
 *    device trusts the panel's certificate;
 *  - the device is online on Wi-Fi;
 *  - as Android does at install and at bind time, which Robolectric leaves out, the install-time permissions the
 *    manifest asks for are granted and the analytics client is bound to its local measurement service; analytics
 *    and Crashlytics log at verbose level, as with `adb shell setprop log.tag.FA VERBOSE`;
 *  - what a new process would not have is dropped: the previous test's Koin and Firebase apps, and FCM's token store
 *    (a static field that would keep reading the previous test's preferences).
 */
class TestCyvenixApplication : CyvenixApplication() {

    override fun onCreate() {
        StandIns.pointAppHere()
        online(true)

        val requested = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        shadowOf(this).grantPermissions(*requested.filterNot { it in RUNTIME_PERMISSIONS }.toTypedArray())

        val measurement = ComponentName(this, AppMeasurementService::class.java)
        val service = Robolectric.buildService(AppMeasurementService::class.java).create().get()
        shadowOf(this).setComponentNameAndServiceForBindService(measurement, service.onBind(Intent(MEASUREMENT_START).setComponent(measurement)))
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.VERBOSE)

        stopKoin()
        FirebaseApp.clearInstancesForTest()
        FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, null)

        super.onCreate()
    }

    /** Puts the device on Wi-Fi, or takes it off any network. */
    fun online(on: Boolean) {
        val connectivity = getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private companion object {
        /** Asked of the user at run time, so not granted at install. */
        val RUNTIME_PERMISSIONS = setOf(
            Manifest.permission.CAMERA,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )

        /** The action the analytics client binds its measurement service with. */
        const val MEASUREMENT_START = "com.google.android.gms.measurement.START"
    }
}

/** The stand-in servers of the test JVM, started once: BuildConfig reads their addresses once. */
object StandIns {
    val shop: ShopServer by lazy {
        ShopServer.start().also {
            System.setProperty("cyvenix.cms.host", it.cmsUrl())
            System.setProperty("cyvenix.loyalty.host", it.loyaltyUrl())
        }
    }

    val panel: PanelServer by lazy {
        PanelServer.start(0).seed(Path.of("stubs/server/panel-seed.json")).also {
            System.setProperty("cyvenix.panel.url", it.url())
            HttpsURLConnection.setDefaultSSLSocketFactory(it.clientContext().socketFactory)
        }
    }

    /** Starts them unless the run already names servers (-Dcyvenix.cms.host=..., -Dcyvenix.panel.url=...). */
    fun pointAppHere() {
        if (System.getProperty("cyvenix.cms.host") == null) shop
        if (System.getProperty("cyvenix.panel.url") == null) panel
    }
}
