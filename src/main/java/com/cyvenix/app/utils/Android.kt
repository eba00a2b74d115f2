package com.cyvenix.app.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.sync_managers.ConfigSyncGroupManager
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.core.IMEx

/**
 * The installed app as the server's configuration sees it: its version against `mobile_version`,
 * its local database version against `database_version`, and the store page to update from.
 */
object Android {

    private val packageInfo get() = IM.context().packageManager.getPackageInfo(IM.context().packageName, 0)

    /**
     * The version name stored after the last start differs from the installed one, so data kept by
     * an older version must not be reused.
     */
    fun hasAppVersionChanged(): Boolean = SharedPrefLocalStorage.LAST_APP_VERSION.value != packageInfo.versionName

    /**
     * The server's minimum version code is above the installed one.
     */
    fun doesAppNeedUpdate(version: Int): Boolean = version > PackageInfoCompat.getLongVersionCode(packageInfo)

    /**
     * The server's database version is above the one the local data was synced with.
     */
    fun doesDatabaseNeedUpdate(version: Long): Boolean = version > databaseVersion

    var databaseVersion: Long
        get() = SharedPrefLocalStorage.DATABASE_VERSION.value
        set(value) { SharedPrefLocalStorage.DATABASE_VERSION.value = value }

    var databaseSyncTimestamp: Long
        get() = SharedPrefLocalStorage.DATABASE_UPDATE_TIMESTAMP.value
        set(value) { SharedPrefLocalStorage.DATABASE_UPDATE_TIMESTAMP.value = value }

    /**
     * The configuration is checked again once the refresh time it gave last has passed.
     */
    fun shouldSyncDatabase(): Boolean = ConfigSyncGroupManager.shouldSyncData()

    /**
     * Opens the app's store page in the store app, or in the browser when no store app is there.
     */
    fun navigateToAppMarketPage() {
        val context = IMEx.context
        val packageName = context.packageName
        fun open(uri: String) = context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        try {
            open("market://details?id=$packageName")
        } catch (e: ActivityNotFoundException) {
            open("https://play.google.com/store/apps/details?id=$packageName")
        }
    }
}
