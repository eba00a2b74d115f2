package com.cyvenix.app

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.measurement.AppMeasurementService
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.nio.file.Path
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import org.json.JSONObject
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.MeResult
import stubs.panel.PanelServer
import stubs.shop.ShopServer

/**
 * The device around the app, for every Robolectric run: Robolectric uses a class named Test + the manifest's
 * application class in its place. Before the app starts:
 *  - the stand-in servers are up and the app points at them (BuildConfig reads their addresses once), and the
 *    device trusts the panel's certificate;
 *  - the device is online on Wi-Fi, and FCM already gave it a push token;
 *  - as Android does at install and at bind time, which Robolectric leaves out, the install-time permissions the
 *    manifest asks for are granted, the process is named after the package, activities get display contexts and
 *    the analytics client is bound to its local measurement service; analytics and Crashlytics log at verbose
 *    level, as with `adb shell setprop log.tag.FA VERBOSE`;
 *  - what a new process would not have is dropped: the previous test's Koin, Firebase apps, FCM token store and
 *    WorkManager.
 */
class TestCyvenixApplication : CyvenixApplication() {

    override fun onCreate() {
        StandIns.pointAppHere()
        online(true)
        // Activities get their own display context, as on a device (the in-app message sizes itself from it).
        System.setProperty("robolectric.createActivityContexts", "true")
        // The process is named after the package, as Android names it when the manifest names none; WorkManager runs
        // its work only in that (default) process.
        applicationInfo.processName = packageName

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
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        holdFcmToken()

        super.onCreate()
    }

    /**
     * A device that registered with FCM before: FCM's store already holds the push token, which FCM would otherwise
     * fetch from Google's servers, so the messaging SDK registers with the panel as the app starts.
     */
    private fun holdFcmToken() {
        val version = packageManager.getPackageInfo(packageName, 0).versionCode
        // Each run is another device, with a token of its own: the panel tells devices apart by it.
        val entry = JSONObject().put("token", "fcm-${UUID.randomUUID()}").put("appVersion", "$version").put("timestamp", System.currentTimeMillis())
        getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|${getString(R.string.gcm_defaultSenderId)}|*", "$entry").commit()
        // Its mark that the store was written on this device, not restored from a backup (which it would clear).
        File(noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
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
            panelTrust = it.clientContext().socketFactory
        }
    }

    private var panelTrust: SSLSocketFactory? = null

    /** This device on the panel: the app registers it as it starts, FCM already holding its token. */
    fun subscriber(): PanelServer.Subscriber =
        panel.subscriber("cyvenix-app", (MessageExpert.instance.registerDevice().get() as MeResult.Success).result.id)

    /** Starts them unless the run already names servers (-Dcyvenix.cms.host=..., -Dcyvenix.panel.url=...). */
    fun pointAppHere() {
        if (System.getProperty("cyvenix.cms.host") == null) shop
        if (System.getProperty("cyvenix.panel.url") == null) panel
        // Trusted again at each start: the SDK's own tests put their panel's trust in place, then the JVM's default.
        panelTrust?.let(HttpsURLConnection::setDefaultSSLSocketFactory)
    }
}
