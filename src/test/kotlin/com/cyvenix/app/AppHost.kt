package com.cyvenix.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cyvenix.app.functional.sync_managers.CouponSyncGroupManager
import com.cyvenix.app.functional.sync_managers.InformationObligationSyncGroupManager
import com.cyvenix.app.functional.sync_managers.NewspaperSyncGroupManager
import com.cyvenix.app.functional.sync_managers.PrivacyPolicySyncGroupManager
import com.cyvenix.app.functional.sync_managers.RecipesSyncGroupManager
import com.cyvenix.app.functional.sync_managers.RegulationsSyncGroupManager
import com.cyvenix.app.functional.sync_managers.ShopsSyncGroupManager
import com.cyvenix.app.functional.sync_managers.SudeSyncGroupManager
import com.cyvenix.app.functional.sync_managers.SyncManager
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Drives the app as a user meets it, with Robolectric in the place of the system: from the manifest's launcher
 * activity, each activity the app starts is started in turn and the one it leaves goes to the background or, when
 * it finished, is destroyed; the main thread's clock runs on while background work (sync, REST calls) goes on.
 */
class AppHost {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val resumed = mutableSetOf<ActivityController<out Activity>>()

    /** Simple names of the activities started so far, in order. */
    val started get() = controllers.map { it.get().javaClass.simpleName }

    /** The activity in front, or null when the app has none left. */
    val current: Activity? get() = resumed.lastOrNull()?.get()

    /** Starts the launcher activity, as the home screen's icon does. */
    fun launch(): Activity? = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Starts the activity of [intent]; an activity that finishes in onCreate goes no further, as on a device. */
    fun start(intent: Intent): Activity? {
        resumed.toList().forEach { it.pause().stop(); resumed -= it }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).also { controllers += it }.create()
        if (controller.get().isFinishing) {
            controller.destroy()
            return null
        }
        controller.start().postCreate(null).resume().visible()
        resumed += controller
        return controller.get()
    }

    /**
     * Starts the activities the app asked for, in order. Returns false when it asked for none; an intent no activity of
     * the app handles (a store page, the system's permission dialog) leaves the app and is only logged.
     */
    fun followNext(): Boolean {
        // Robolectric hands the started intents back newest first.
        val intents = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        intents.forEach(::follow)
        return intents.isNotEmpty()
    }

    private fun follow(intent: Intent) {
        val target = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.takeIf { it.packageName == app.packageName }?.let { ComponentName(it.packageName, it.name) }
        if (target == null) println("[host] leaves the app: $intent") else start(Intent(intent).setComponent(target))
    }

    /** Destroys the activities that finished, as the system does once they leave the screen. */
    private fun reapFinished() {
        controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
            if (it in resumed) it.pause().stop()
            resumed -= it
            it.destroy()
        }
    }

    /**
     * Lets the app run (main looper and its clock, background threads) until [done] holds or [timeoutMs] of real
     * time pass, following the activities the app starts.
     */
    fun runUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            while (followNext()) Unit
            reapFinished()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Ends the run as the system ends a process: the activities are destroyed (their view models and jobs with them)
     * and the syncs still running are stopped, so nothing of this run reaches the next one.
     */
    fun close() {
        controllers.filter { !it.get().isDestroyed }.forEach {
            if (it in resumed) it.pause()
            if (!it.get().isFinishing) it.stop()
            it.destroy()
        }
        resumed.clear()
        listOf(SyncManager, ShopsSyncGroupManager, CouponSyncGroupManager, RecipesSyncGroupManager, NewspaperSyncGroupManager,
            RegulationsSyncGroupManager, PrivacyPolicySyncGroupManager, InformationObligationSyncGroupManager, SudeSyncGroupManager,
        ).forEach { it.stop(false) }
    }

    /** Every shown view of the activity in front, in layout order. */
    fun shownViews(activity: Activity? = current): List<View> {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        activity?.window?.decorView?.let(::walk)
        return found
    }

    /** The texts of the shown views of the activity in front. */
    fun visibleTexts(activity: Activity? = current): List<String> =
        shownViews(activity).filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }
}
