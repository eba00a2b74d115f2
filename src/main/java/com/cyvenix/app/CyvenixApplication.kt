package com.cyvenix.app

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.di.KoinInitializer
import com.cyvenix.app.functional.messageexpert.MessageExpertInitializer
import com.cyvenix.app.presentation.activities.splashActivity.SplashActivity
import com.cyvenix.app.presentation.main.MainActivity
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.obridex.mod.v2.core.IM
import com.raizlabs.android.dbflow.config.FlowManager
import pl.mivolix.messageexpertcore.data.model.config.Config
import pl.mivolix.messageexpertcore.data.model.config.MeInAppMessagingConfig
import pl.mivolix.messageexpertcore.data.model.config.NotificationConfig
import pl.mivolix.messageexpertcore.data.model.config.PanelConnectionConfig

/**
 * The app's process entry point. Each part that needs a one-time start (the helper library, the database,
 * dependency injection, messaging, analytics, image loading) is started here, before any screen, in the order
 * in which the later parts rely on the earlier ones. Firebase comes before messaging (its push token) and
 * analytics, from the project settings in res/values/firebase.xml.
 */
open class CyvenixApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        IM.init(this)
        FlowManager.init(this)
        with(KoinInitializer) { setUpKoin() }
        FirebaseApp.initializeApp(this, FirebaseOptions.fromResource(this)!!)
        MessageExpertInitializer.setup(this, messageExpertConfig())
        AnalyticsManager.setup(BuildConfig.BUILD_OPTIONS)
        BigImageViewer.initialize(GlideImageLoader.with(this))
        WorkManager.getInstance(this)
    }

    /**
     * WorkManager's default configuration. WorkManager starts on first use, as the library's manifest initializer
     * (which the build does not merge) would start it, so the SDK's workers find it whenever they are queued.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * The messaging panel is named by the setting `cyvenix.panel.url` (a base URL ending with "/"), like the app's
     * other servers: nothing is fixed here, and an unset address makes the panel calls fail. Pushes and their
     * deeplinks open the app through the splash, which syncs first; in-app messages show over the main screen.
     */
    private fun messageExpertConfig(): Config = Config.Builder()
        .setAppName(packageManager.getPackageInfo(packageName, 0).versionName)
        .setNotificationConfig(
            NotificationConfig.Builder()
                .setNotificationIcon(R.drawable.cyvenix_icon)
                .setNotificationTintColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setEnabledByDefault(true)
                .setDeepLinkHandlerActivity(SplashActivity::class.java)
                .setEntryActivity(SplashActivity::class.java)
                .build()
        )
        .setPanelConnectionConfig(
            PanelConnectionConfig.Builder()
                .setUrl(System.getProperty("cyvenix.panel.url").orEmpty())
                .setAppId(PANEL_APP_ID)
                .setAppSecret(PANEL_APP_SECRET)
                .build()
        )
        .setInAppMessagingConfig(MeInAppMessagingConfig.Builder().addHandler(MainActivity::class.java).build())
        .build()

    private companion object {
        /** The app's registration in the messaging panel. */
        const val PANEL_APP_ID = "cyvenix-app"
        const val PANEL_APP_SECRET = "panel-secret"
    }
}
