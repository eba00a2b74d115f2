package com.cyvenix.app

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import com.google.android.gms.measurement.AppMeasurementService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The device around the app, for every Robolectric run: Robolectric uses a class named Test + the manifest's
 * application class in its place. Before the app starts it does what Android does at install and at bind time,
 * which Robolectric leaves out: it grants the install-time permissions the manifest asks for, and it binds the
 * analytics client to its local measurement service. Analytics logs at verbose level, as with
 * `adb shell setprop log.tag.FA VERBOSE`.
 */
class TestCyvenixApplication : CyvenixApplication() {

    override fun onCreate() {
        val requested = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        shadowOf(this).grantPermissions(*requested.filterNot { it in RUNTIME_PERMISSIONS }.toTypedArray())

        val measurement = ComponentName(this, AppMeasurementService::class.java)
        val service = Robolectric.buildService(AppMeasurementService::class.java).create().get()
        shadowOf(this).setComponentNameAndServiceForBindService(measurement, service.onBind(Intent(MEASUREMENT_START).setComponent(measurement)))
        ShadowLog.setLoggable("FA", Log.VERBOSE)

        super.onCreate()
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
