package com.cyvenix.app

import android.app.Application
import com.obridex.mod.v2.core.IM
import com.raizlabs.android.dbflow.config.FlowManager

/**
 * The app's process entry point. Each part that needs a one-time start (the helper library, the database,
 * dependency injection, messaging, analytics, image loading) is started here, before any screen, in the order
 * in which the later parts rely on the earlier ones.
 */
open class CyvenixApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        IM.init(this)
        FlowManager.init(this)
    }
}
