package pl.mivolix.messageexpertcore

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.cyvenix.app.functional.messageexpert.MessageExpertInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.mivolix.messageexpertcore.data.model.MeResult
import pl.mivolix.messageexpertcore.data.model.config.Config
import pl.mivolix.messageexpertcore.data.model.config.MeInAppMessagingConfig
import pl.mivolix.messageexpertcore.data.model.config.NotificationConfig
import pl.mivolix.messageexpertcore.data.model.config.PanelConnectionConfig
import stubs.panel.PanelServer

/**
 * Starts the SDK as the app's Application does (MessageExpertInitializer.setup), against the panel
 * stand-in on loopback. A bare Application keeps the rest of the app's start-up out of these tests.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = Application::class)
abstract class PanelTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    protected val app: Application = ApplicationProvider.getApplicationContext()
    protected val panel: PanelServer = PanelServer.start(0).addApp(APP_ID, SECRET)
    private val defaultSsl = HttpsURLConnection.getDefaultSSLSocketFactory()

    protected fun startSdk(secret: String = SECRET, inAppHost: Class<out AppCompatActivity>? = null) {
        HttpsURLConnection.setDefaultSSLSocketFactory(panel.clientContext().socketFactory)
        // The SDK's workers wait for a validated network, as a device online has.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // WorkManager and FCM keep their instances in statics that outlive each test's application.
        // With <meta-data> under the manifest's <application>, Robolectric leaves the application's
        // applicationInfo.processName null; WorkManager then takes the test for a secondary process and never
        // runs work that waits for the network. Naming the default process keeps it in this one, as on a device.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
        FirebaseApp.clearInstancesForTest()
        FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, null)
        FirebaseApp.initializeApp(
            app,
            FirebaseOptions.Builder().setApplicationId("1:$SENDER:android:0").setApiKey("key")
                .setProjectId("panel").setGcmSenderId(SENDER).build()
        )
        holdFcmToken(TOKEN)
        val config = Config.Builder()
            .setAppName("1.6.41")
            .setNotificationConfig(
                NotificationConfig.Builder().setNotificationIcon(android.R.drawable.ic_dialog_info)
                    .setNotificationTintColor(0).setEnabledByDefault(true)
                    .setDeepLinkHandlerActivity(HostActivity::class.java).setEntryActivity(HostActivity::class.java)
                    .build()
            )
            .setPanelConnectionConfig(PanelConnectionConfig.Builder().setUrl(panel.url()).setAppId(APP_ID).setAppSecret(secret).build())
        inAppHost?.let { config.setInAppMessagingConfig(MeInAppMessagingConfig.Builder().addHandler(it).build()) }
        MessageExpertInitializer.setup(app, config.build())
    }

    /** FCM gets tokens from Google's servers; here the device already holds one in FCM's store. */
    protected fun holdFcmToken(token: String) {
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        val entry = JSONObject().put("token", token).put("appVersion", "$version").put("timestamp", System.currentTimeMillis())
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|$SENDER|*", entry.toString()).commit()
    }

    /** The panel's record of this device. registerDevice waits for the registration that init started. */
    protected fun registered(): PanelServer.Subscriber =
        panel.subscriber(APP_ID, (MessageExpert.instance.registerDevice().get() as MeResult.Success).result.id)

    /** Runs the main looper until the probe gives a value; the SDK works on its own threads meanwhile. */
    protected fun <T : Any> await(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Keeps the main looper running for a while, to see that something does not happen. */
    protected fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    fun stopPanel() {
        panel.stop()
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSsl)
    }

    companion object {
        const val APP_ID = "cyvenix-app"
        const val SECRET = "panel-secret"
        const val SENDER = "4242"
        const val TOKEN = "fcm-token-1"
    }
}
