/*
 * Drives the coupons screen through AppHost in a Robolectric run, with the shop's
 * coupon_activation_mode set per test to forcom, local or disabled. Most tests go through
 * openCoupons. It sets the mode, marks a returning user, optionally signs in and backdates the
 * registration, then opens the main screen and, through enterCoupons, the coupons tab. Results are
 * checked by polling with host.runUntil or host.shows, because loading, activation and syncing
 * finish asynchronously. The shop configuration outlives a single test, so closeApp both closes
 * the host and puts the mode back to forcom.
 */
package com.cyvenix.app.presentation.pages.coupons

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyvenix.app.AppHost
import com.cyvenix.app.R
import com.cyvenix.app.StandIns
import com.cyvenix.app.account.ANNA
import com.cyvenix.app.database.registrations.UserRegistration
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.sync_managers.CouponSyncGroupManager
import com.cyvenix.app.presentation.dialogs.InfoDialog
import com.cyvenix.app.presentation.dialogs.NoSelectedShopDialog
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.registrationPage.NewUserCouponsDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coupon lists of the Południe shop, reached from the bottom bar in the mode the CMS configures. */
@RunWith(RobolectricTestRunner::class)
class CouponJobsTest {
    private val host = AppHost()

    @After
    fun closeApp() {
        host.close()
        // Tests that call enterCoupons without openCoupons, such as the no-shop test, never set
        // the mode themselves. They see whatever mode this reset leaves, so a test that switched
        // to local or disabled must not leak that mode.
        StandIns.shop.setConfiguration("coupon_activation_mode", "forcom")
    }

    /** Anna, registered [daysAgo] days ago, opens the coupons; a guest when [daysAgo] is null. */
    private fun openCoupons(mode: String = "forcom", daysAgo: Int? = 1, enter: Boolean = true) {
        // The mode is written before returningUser and openMain, so it is already in place when
        // the coupons screen first loads.
        StandIns.shop.setConfiguration("coupon_activation_mode", mode)
        host.returningUser()
        // A null daysAgo skips signing in, which leaves a guest session; the guest test depends on
        // this.
        if (daysAgo != null) {
            host.signInAnna()
            // Moves the registration time back by whole days of 86_400_000 ms. For example,
            // daysAgo = 30 subtracts 2_592_000_000 ms, and the Long literal keeps that product
            // from overflowing Int.
            UserRegistration.forPhoneNumber(ANNA).apply { registeredAt -= daysAgo * 86_400_000L }.save()
        }
        enterCoupons(enter)
    }

    private fun enterCoupons(enter: Boolean = true) {
        host.openMain()
        // With enter = false the app stays on the main screen, where the new-user coupons test
        // waits for its dialog.
        if (enter) host.tab(BottomBarItems.KUPONY)
    }

    /**
     * host.current!! throws if no activity is open, so this is only called after openMain.
     */
    private fun string(id: Int, vararg args: Any) = host.current!!.getString(id, *args)

    /**
     * Fetches the promotion counters synchronously with blockingGet and returns the value of the
     * one whose id matches; first throws if no counter has that id.
     */
    private fun serverCounter(id: String) = Rest.loyaltyApi.promotionCounters().blockingGet().counters.first { it.id == id }.value

    @Test
    fun `forcom shows current and future coupons and activates one, then all, on the loyalty server`() {
        openCoupons()
        assertTrue(host.shows("-20%", "-10 zł"))
        host.click(R.id.layout_coupon_future)
        // Switching to the future tab must both show the future coupon and drop the current one,
        // so both are checked in one poll.
        assertTrue(host.runUntil { "-15%" in host.visibleTexts() && "-20%" !in host.visibleTexts() })
        host.click(R.id.layout_coupon_current)
        assertTrue(host.shows("-20%"))
        host.row("-20%").findViewById<View>(R.id.item_coupon_activate_button).performClick()
        // The activation is checked on the loyalty server, not only in the row, by polling the
        // counter for that coupon's id.
        assertTrue(host.runUntil { serverCounter("EXT-101") == 999 })
        assertTrue(host.runUntil { host.row("-20%").findViewById<TextView>(R.id.activate_button_textview).text == string(R.string.button_activated) })
        host.click(R.id.activate_all_button_container)
        // The "activate all" button starts its work as its MotionLayout moves, which happens as the screen is drawn.
        val screen = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
        // The draw is repeated on every poll, so each try gives the animation another frame before
        // the server counter is read again.
        assertTrue(host.runUntil { host.current!!.window.decorView.draw(screen); serverCounter("EXT-104") == 999 })
    }

    @Test
    fun `an account older than the new-user days no longer sees the welcome coupon`() {
        // A one-day-old account sees the -10 zł coupon in the first test; at 30 days it must be
        // gone while -20% is still listed.
        openCoupons(daysAgo = 30)
        assertTrue(host.shows("-20%"))
        assertFalse("-10 zł" in host.visibleTexts())
    }

    @Test
    fun `a guest who activates a coupon or opens one gets the login info`() {
        openCoupons(daysAgo = null)
        assertTrue(host.shows("-20%"))
        host.row("-20%").findViewById<View>(R.id.item_coupon_activate_button).performClick()
        assertTrue(host.runUntil { host.fragments().any { it is InfoDialog } })
        // The second half reopens in disabled mode, still as a guest. There the row itself is
        // tapped instead of the activate button, and it must also lead to the info dialog.
        host.close()
        openCoupons("disabled", null)
        assertTrue(host.shows("-20%"))
        host.row("-20%").performClick()
        assertTrue(host.runUntil { host.fragments().any { it is InfoDialog } })
    }

    @Test
    fun `without a shop the coupons tab asks for one, also once the screen is rebuilt`() {
        host.returningUser(shopId = null)
        enterCoupons()
        // Every step of the chain is null-safe, so this returns null until the dialog and its view
        // exist, and runUntil keeps polling.
        val asks = { host.fragments().filterIsInstance<NoSelectedShopDialog>().firstOrNull()?.view?.findViewById<TextView>(R.id.dialogDesc)?.text }
        assertTrue(host.runUntil { asks() == string(R.string.no_selected_dialog_description_coupons) })
        // After recreate the dialog has to be shown again with the same coupons-specific
        // description.
        host.recreate()
        assertTrue(host.runUntil { asks() == string(R.string.no_selected_dialog_description_coupons) })
    }

    @Test
    fun `local mode keeps an activation on the device across a restart`() {
        openCoupons("local")
        assertTrue(host.shows("-20%"))
        // The row and button are looked up again on each call because the restart builds new
        // views, and a view kept from before close would be stale.
        val button = { host.row("-20%").findViewById<View>(R.id.item_coupon_activate_button) }
        assertFalse(button().isActivated)
        button().performClick()
        host.close()
        // Only enterCoupons runs here, so the signed-in user and local mode from before are kept.
        // The activated state must therefore come from what was stored on the device.
        enterCoupons()
        assertTrue(host.runUntil { "-20%" in host.visibleTexts() && button().isActivated })
    }

    @Test
    fun `disabled mode lists the coupons and opens one with its barcode`() {
        openCoupons("disabled")
        assertTrue(host.shows("-20%"))
        host.row("-20%").performClick()
        // The expected barcode caption is built from the same format string the page uses, with
        // the coupon's code.
        assertTrue(host.shows(string(R.string.coupon_barcode_value, "5900000001012")))
        // The barcode is drawn at the size the image is laid out with.
        val barcode = host.shown(R.id.page_coupon_barcode_image).single() as ImageView
        // A missing drawable or bitmap yields null, and comparing with true turns that into false,
        // so polling continues until a bitmap exists and matches the image view's laid-out size.
        assertTrue(host.runUntil { (barcode.drawable as? BitmapDrawable)?.bitmap?.let { it.width == barcode.width && it.height == barcode.height } == true })
    }

    @Test
    fun `a coupon page whose sync failed reloads the coupon from its retry row`() {
        openCoupons("disabled")
        assertTrue(host.shows("-20%"))
        host.row("-20%").performClick()
        val code = string(R.string.coupon_barcode_value, "5900000001012")
        assertTrue(host.shows(code))
        // Any status other than 0 makes the shop fail. The finally block restores it even when the
        // assertion throws, so the retry and later tests reach a working server.
        StandIns.shop.setDown(503)
        try {
            // The sync is triggered directly while the coupon page is open, so its failure shows
            // up on that page.
            CouponSyncGroupManager.syncData()
            assertTrue(host.runUntil { host.shown(R.id.itemCouponSyncFailedRefreshButton).isNotEmpty() })
        } finally {
            StandIns.shop.setDown(0)
        }
        host.click(R.id.itemCouponSyncFailedRefreshButton)
        assertTrue(host.shows(code))
    }

    @Test
    fun `after registration the new-user coupons dialog shows once and leads to the coupons`() {
        // The flag is set before the app opens, so the dialog is due on the first visit only.
        SharedPrefLocalStorage.SHOW_NEW_USER_COUPONS = true
        openCoupons(enter = false)
        val dialog = { host.fragments().firstOrNull { it is NewUserCouponsDialog } }
        assertTrue(host.runUntil { dialog()?.view != null })
        dialog()!!.requireView().findViewById<View>(R.id.check_coupons).performClick()
        assertTrue(host.shows("-20%"))
        host.close()
        openCoupons(enter = false)
        // On the second open nothing may show within 3 seconds; runUntil then returns false, which
        // is what assertFalse expects.
        assertFalse(host.runUntil(3_000) { dialog() != null })
    }
}
