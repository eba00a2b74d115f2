package com.cyvenix.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cyvenix.app.account.ANNA
import com.cyvenix.app.account.PASSWORD
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.functional.sync_managers.CouponSyncGroupManager
import com.cyvenix.app.functional.sync_managers.InformationObligationSyncGroupManager
import com.cyvenix.app.functional.sync_managers.NewspaperSyncGroupManager
import com.cyvenix.app.functional.sync_managers.PrivacyPolicySyncGroupManager
import com.cyvenix.app.functional.sync_managers.RecipesSyncGroupManager
import com.cyvenix.app.functional.sync_managers.RegulationsSyncGroupManager
import com.cyvenix.app.functional.sync_managers.ShopsSyncGroupManager
import com.cyvenix.app.functional.sync_managers.SudeSyncGroupManager
import com.cyvenix.app.functional.sync_managers.SyncManager
import com.cyvenix.app.presentation.main.MainActivity
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItemView
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.repositories.LoginRepository
import com.cyvenix.app.repositories.LoyaltyRepository
import java.time.Duration
import org.junit.Assert.assertTrue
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

    /** Where the navigation graph of the main screen in front stands. */
    val destination get() = current!!.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** Starts the launcher activity, as the home screen's icon does. */
    fun launch(created: (Activity) -> Unit = {}): Activity? =
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, created)

    /**
     * Starts the activity of [intent]; an activity that finishes in onCreate goes no further, as on a device.
     * [created] sees the activity once created, before it starts.
     */
    fun start(intent: Intent, created: (Activity) -> Unit = {}): Activity? {
        resumed.toList().forEach { it.pause().stop(); resumed -= it }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).also { controllers += it }.create()
        if (controller.get().isFinishing) {
            controller.destroy()
            return null
        }
        created(controller.get())
        controller.start().postCreate(null).resume().visible()
        resumed += controller
        return controller.get()
    }

    /**
     * Starts the activities the app asked for, in order. Returns false when it asked for none; an intent no activity of
     * the app handles (a store page, the system's permission dialog) leaves the app and is only logged.
     */
    private fun followNext(): Boolean {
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

    /** Rebuilds the activity in front as the system does when the screen turns: its fragments come back from their saved state. */
    fun recreate() {
        resumed.last().recreate().visible()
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

    /** A returning user: tutorial done and, unless [shopId] is null, that shop of the stand-in's data (Południe) chosen. */
    fun returningUser(shopId: Long? = 1012L) {
        SharedPrefLocalStorage.IS_TUTORIAL_COMPLETE = true
        shopId?.let { ShopsRepository().apply { selectedShopId = it; selectedShopInternalId = it - 1000 } }
    }

    /** Starts the app from the launcher, or the activity of [intent], and lets it run until the main screen is in front. */
    fun openMain(intent: Intent? = null, timeoutMs: Long = 20_000): MainActivity {
        if (intent == null) launch() else start(intent)
        assertTrue(runUntil(timeoutMs) { current is MainActivity })
        return current as MainActivity
    }

    /** Anna signs in as on the login page, which fetches her promotion counters once she is logged in. */
    fun signInAnna() {
        LoginRepository.login(ANNA, PASSWORD).blockingGet()
        LoyaltyRepository.getPromotionCountersCompletable().blockingAwait()
    }

    /** Every shown view under [root] (the activity in front's window), in layout order. */
    fun shownViews(root: View? = current?.window?.decorView): List<View> {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let(::walk)
        return found
    }

    /** The texts of the shown views of the activity in front. */
    fun visibleTexts(): List<String> =
        shownViews().filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }

    /** Lets the app run until the activity in front shows all of [texts]. */
    fun shows(vararg texts: String) = runUntil { visibleTexts().containsAll(texts.toList()) }

    /** The shown views with the id [id]. */
    fun shown(id: Int) = shownViews().filter { it.id == id }

    /** The first shown text view whose text is [text]. */
    fun textView(text: String): TextView? = shownViews().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /** The list row (a RecyclerView's child) that holds the shown text [text]. */
    fun row(text: String): View = generateSequence<View>(textView(text)) { it.parent as? View }.first { it.parent is RecyclerView }

    /** Clicks the view [id] of the activity in front. */
    fun click(id: Int) = current!!.findViewById<View>(id).performClick()

    /** Taps the bottom bar's [item]. */
    fun tab(item: BottomBarItems) =
        shownViews().filterIsInstance<BottomBarItemView>().single { it.bottomBarItem == item }.performClick()

    /** The fragments of the activity in front and, at every depth, their child fragments. */
    fun fragments(fm: FragmentManager = (current as FragmentActivity).supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
