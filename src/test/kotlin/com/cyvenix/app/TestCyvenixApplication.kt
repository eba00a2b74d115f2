package com.cyvenix.app

import stubs.shop.ShopServer

/**
 * Robolectric uses this in place of CyvenixApplication in every test (a "Test" prefix in the same package), so the
 * stand-in servers are up and the app points at them before any test or app code reads BuildConfig.
 */
class TestCyvenixApplication : CyvenixApplication() {
    override fun onCreate() {
        StandIns.pointAppHere()
        super.onCreate()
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

    /** Starts them unless the run already names servers (-Dcyvenix.cms.host=...). */
    fun pointAppHere() {
        if (System.getProperty("cyvenix.cms.host") == null) shop
    }
}
