/*
 * Checks the app's start under Robolectric: the first-run tutorial and shop pick, the splash's
 * sync and its failure and retry, the card shown during the splash, the restart for a full sync,
 * the update dialog, the home modules with pull-to-refresh, banners, the offline bar and the
 * analytics and Crashlytics logs. Most tests set up stored state with returningUser, open an
 * activity through AppHost (launch, start or openMain) and poll with runUntil. Server behaviour is
 * changed through StandIns.shop and set back in a finally block, so a failing assertion does not
 * leave later tests with a down server or a changed configuration. homeModules reduces the home
 * list to the class names of its items.
 */
package com.cyvenix.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.cyvenix.app.database.sync.SyncInfo
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.models.customer.UserOrCardStatus
import com.cyvenix.app.models.home.HomeModuleType
import com.cyvenix.app.models.home.RawHomeModule
import com.cyvenix.app.models.loyalty.UserDb
import com.cyvenix.app.presentation.activities.splashActivity.SplashActivity
import com.cyvenix.app.presentation.dialogs.UserCardDialog
import com.cyvenix.app.presentation.dialogs.appUpdate.AppUpdateDialog
import com.cyvenix.app.presentation.main.MainActivity
import com.cyvenix.app.presentation.main.MainActivityViewModel
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.tutorial.TutorialActivity
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter
import com.raizlabs.android.dbflow.sql.language.SQLite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The start of the app, from the launcher or the activity as the user meets it. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val host = AppHost()
    private val app = ApplicationProvider.getApplicationContext<TestCyvenixApplication>()

    @After
    fun closeApp() = host.close()

    /**
     * Simple class names of the home list's items, empty when the list is not shown; !! throws on
     * a null item.
     */
    private fun homeModules() = (host.shownViews().filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.recyclerView }
        ?.adapter as? MultiRecyclerAdapter<*>)?.data.orEmpty().map { it!!.javaClass.simpleName }.toSet()

    @Test
    fun `a first run shows the tutorial, skipping leads to the shops, a picked shop is kept and the splash restarts`() {
        host.launch()
        assertTrue(host.runUntil { host.current is TutorialActivity && host.shown(R.id.skipButton).isNotEmpty() })
        assertTrue(host.visibleTexts().contains(app.getString(R.string.tutorial_page_1_title)))
        host.click(R.id.skipButton)
        assertTrue(host.runUntil { host.shown(R.id.selectShop).isNotEmpty() })
        // Picks the shop row highest on screen (smallest y from getLocationOnScreen), which is the
        // first of the list.
        host.shown(R.id.selectShop).minBy { IntArray(2).also(it::getLocationOnScreen)[1] }.performClick()
        // Two splash starts: the launch and the restart after the pick.
        assertTrue(host.runUntil { host.started.count { it == "SplashActivity" } == 2 })
        assertEquals("Sklep Południe", ShopsRepository().getSelectedShop()?.name)
    }

    @Test
    fun `the splash syncs shops, home modules and the configuration, then opens the main screen`() {
        host.returningUser()
        host.openMain()
        assertEquals(2, ShopsRepository().getShops().size)
        assertEquals("forcom", SharedPrefLocalStorage.COUPON_ACTIVATION_MODE.value)
        // The stored rows' module types, read straight from the database.
        val stored = SQLite.select().from(RawHomeModule::class.java).queryList().map { it.type }
        assertTrue(stored.containsAll(listOf(HomeModuleType.Coupons, HomeModuleType.Offers, HomeModuleType.ShopExclusive)))
    }

    @Test
    fun `with the server down on a first run the splash shows the error, and its refresh syncs once the server is back`() {
        host.returningUser()
        StandIns.shop.setDown(503)
        try {
            // The sync's tasks run in parallel, and a task's result that lands after the failure still reports
            // progress, which puts the syncing text back: the messages are collected as they are set.
            val messages = mutableListOf<String>()
            // The listener is attached in launch's callback, before the sync sets any message, so
            // every text set on the splash is recorded.
            host.launch { it.findViewById<TextView>(R.id.splashText).doAfterTextChanged { text -> messages += text.toString() } }
            assertTrue(host.runUntil { host.shown(R.id.refreshButton).isNotEmpty() })
            assertTrue(host.current is SplashActivity)
            assertTrue(messages.contains(app.getString(R.string.synchronization_error)))
        } finally {
            // Runs even when an assertion fails; the server must be back before the refresh below.
            StandIns.shop.setDown(0)
        }
        host.click(R.id.refreshButton)
        assertTrue(host.runUntil { host.current is MainActivity })
    }

    @Test
    fun `show card opens the card of the stored user while the splash syncs`() {
        host.returningUser()
        // A stored user with an active card, whose card the button shows.
        UserDb().apply { cardNumber = "2900000000017"; cardStatus = UserOrCardStatus.ACTIVE }.save()
        // Tapped as soon as the splash is created: the stand-in answers the whole sync within the launch.
        val splash = host.launch { it.findViewById<View>(R.id.showCardButton).performClick() } as FragmentActivity
        assertTrue(host.runUntil { splash.supportFragmentManager.fragments.any { it is UserCardDialog } })
    }

    @Test
    fun `a main screen met after five hours restarts the splash for a full sync`() {
        host.returningUser()
        // Six hours (21,600,000 ms) before now, past the five-hour limit.
        SharedPrefLocalStorage.LAST_SYNC_SUCCESSFUL_TIME.value = System.currentTimeMillis() - 6 * 3_600_000L
        host.start(Intent(app, MainActivity::class.java))
        // Drains the recorded started intents; generateSequence stops at the first null, so any()
        // is false when no splash start asks for a full sync.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any {
            it.component?.className == SplashActivity::class.java.name && it.getBooleanExtra("full_sync_required", false)
        })
    }

    @Test
    fun `a configuration asking for a newer app version opens the update dialog`() {
        host.returningUser()
        // A required version of 99999, above the app's, triggers the dialog; the finally block
        // sets it back to 1.
        StandIns.shop.setConfiguration("mobile_version", 99999)
        try {
            host.launch()
            assertTrue(host.runUntil { (host.current as? MainActivity)?.supportFragmentManager?.fragments?.any { it is AppUpdateDialog } == true })
        } finally {
            StandIns.shop.setConfiguration("mobile_version", 1)
        }
    }

    @Test
    fun `the main screen's configuration check, needing no update, clears the update flag an earlier one left`() {
        // A next-sync time of 0 lies in the past, so the check runs now.
        SharedPrefLocalStorage.APPSOUP_CONFIG_NEXT_SYNC.value = 0L
        SharedPrefLocalStorage.UPDATE_APP.value = true
        // Called on a new view model with no activity, so only the configuration check can clear
        // the flag.
        MainActivityViewModel().initiateDataRefresh()
        assertTrue(host.runUntil { !SharedPrefLocalStorage.UPDATE_APP.value })
    }

    @Test
    fun `home shows the modules of the stand-in's data and pull-to-refresh reloads them`() {
        host.returningUser()
        host.launch()
        val modules = setOf("CurrentShopHomeModule", "BannersHomeModule", "CouponsHomeModule", "OffersHomeModule",
            "NewspapersHomeModule", "GamesHomeModule", "RecipesHomeModule")
        // The result is kept so that a failure message names the modules that were shown.
        val shown = host.runUntil { homeModules().containsAll(modules) }
        assertTrue("${host.current} shows ${homeModules()}", shown)
        // The shops timestamp is reset to 0, so a later value above 0 proves the refresh synced.
        SyncInfo.get(SyncInfo.SyncItem.SHOPS).setTimestampAndSave(0)
        val swipe = host.shownViews().filterIsInstance<SwipeRefreshLayout>().single()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(host.runUntil { SyncInfo.get(SyncInfo.SyncItem.SHOPS).timestamp > 0 && !swipe.isRefreshing })
        assertTrue(homeModules().containsAll(modules))
    }

    @Test
    fun `a tapped home banner opens the screen its link names`() {
        host.returningUser()
        host.openMain()
        // Re-finds the banner list on each call, since it may be replaced while loading.
        val banners = { host.shown(R.id.module_banner_recycler_view).singleOrNull() as? RecyclerView }
        assertTrue(host.runUntil { (banners()?.childCount ?: 0) > 0 })
        banners()!!.getChildAt(0).performClick()
        // The first banner's link leads to the newspapers page.
        assertTrue(host.runUntil { host.destination == R.id.newspapersPage })
    }

    @Test
    fun `without a network the main screen shows the offline bar`() {
        host.returningUser()
        // A sync from just now keeps MainActivity from restarting the splash.
        SharedPrefLocalStorage.LAST_SYNC_SUCCESSFUL_TIME.value = System.currentTimeMillis()
        app.online(false)
        host.start(Intent(app, MainActivity::class.java))
        assertTrue(host.shown(R.id.activity_main_no_internet_bar).isNotEmpty())
    }

    @Test
    fun `a screen view and a click reach Firebase Analytics, a failed sync reaches Crashlytics`() {
        host.returningUser()
        // Marked as not a first run.
        SharedPrefLocalStorage.APP_FIRST_RUN.value = false
        SharedPrefLocalStorage.LAST_SYNC_SUCCESSFUL_TIME.value = System.currentTimeMillis()
        // The shop server is down while the main screen opens, so its sync fails and the failure
        // is reported to Crashlytics.
        StandIns.shop.setDown(503)
        try {
            host.openMain()
        } finally {
            StandIns.shop.setDown(0)
        }
        host.tab(BottomBarItems.WIECEJ)
        // True when any log line under the tag contains every part.
        fun logged(tag: String, vararg parts: String) = ShadowLog.getLogsForTag(tag).any { log -> parts.all { it in log.msg } }
        assertTrue(host.runUntil {
            // Names the screen view, the click on the more tab and the non-fatal event; the wait
            // ends only when all three have been logged.
            logged("FA", "Logging event", "name=view_item", "item_category=screen", "item_name=Synchronizacja") &&
                logged("FA", "Logging event", "name=menu_klik", "Więcej") &&
                logged("FirebaseCrashlytics", "Persisting non-fatal event")
        })
    }
}
