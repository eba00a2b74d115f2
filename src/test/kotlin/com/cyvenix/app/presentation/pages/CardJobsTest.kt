/*
 * Exercises the loyalty card, receipts, progress bar, barcode scanner and shop picker through the
 * screens that lead to them, driven by AppHost. openApp sets up a returning user of shop 1011,
 * logs in unless phone is null, and then opens the main screen. Tests move on by clicking views
 * once they show or by posting navigation directions. page returns the fragment the nav host
 * shows, so a test can call into it or its view models. Results are checked on screen, in the
 * local database, in stored preferences and in the subscriber tags the panel records.
 */
package com.cyvenix.app.presentation.pages

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cyvenix.app.AppHost
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.StandIns
import com.cyvenix.app.TestCyvenixApplication
import com.cyvenix.app.account.ANNA
import com.cyvenix.app.account.PASSWORD
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.receipts.Receipt
import com.cyvenix.app.models.shops.Shop
import com.cyvenix.app.presentation.pages.loyaltyCardPage.LoyaltyCardPage
import com.cyvenix.app.presentation.pages.loyaltyCardPage.barcodeScanner.BarcodeScanner
import com.cyvenix.app.presentation.pages.loyaltyCardPage.barcodeScanner.BarcodeViewModel
import com.cyvenix.app.presentation.pages.progressBar.CustomProgressBar
import com.cyvenix.app.presentation.pages.progressBar.ProgressBarDetails
import com.cyvenix.app.presentation.pages.progressBar.ProgressBarViewModel
import com.cyvenix.app.presentation.pages.receipts.receiptsList.ReceiptsRecyclerAdapter
import com.cyvenix.app.presentation.pages.selectShop.SelectShopAdapter
import com.cyvenix.app.repositories.LoginRepository
import com.raizlabs.android.dbflow.sql.language.SQLite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.camera.DeviceCamera

/** The card, receipts, progress bar and shop jobs, each from the screen where the user meets it. */
@RunWith(RobolectricTestRunner::class)
class CardJobsTest {
    private val host = AppHost()
    private val app = ApplicationProvider.getApplicationContext<TestCyvenixApplication>()

    @After
    fun closeApp() = host.close()

    /** A returning user of the Warsaw shop (wallets and a progress bar in the stand-in's data), signed in when [phone] is given. */
    private fun openApp(phone: String? = ANNA) {
        host.returningUser(shopId = 1011L)
        // Logging in before the main screen opens makes the app start as a signed-in customer.
        if (phone != null) LoginRepository.login(phone, PASSWORD).blockingGet()
        host.openMain()
    }

    /**
     * Posts directions through NavInterface, the same way the app's own screens navigate.
     */
    private fun navigate(directions: NavDirections) = NavInterface.post().navigate(directions)
    /** Waits until a view [id] is shown, then clicks it. */
    private fun click(id: Int) = host.runUntil { host.shown(id).isNotEmpty() } && host.shown(id).first().performClick()

    /**
     * The nav host's primary child is the fragment on screen; the unchecked cast fails only where
     * the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> page() = (host.current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as T

    @Test
    fun `the card icon leads a guest to the login, and shows a customer's card and the shop's wallets`() {
        SharedPrefLocalStorage.LOGIN_TUTORIAL_SHOWN.value = true // a guest who has seen the login help before
        openApp(phone = null)
        click(R.id.card_image_view)
        // A guest's click on the card must land on the login page, not the card.
        assertTrue(host.runUntil { host.destination == R.id.loginPage })
        LoginRepository.login(ANNA, PASSWORD).blockingGet()
        click(R.id.card_image_view)
        // The card number and each wallet with its balance must all show.
        assertTrue(host.shows(app.getString(R.string.cardNumber, CARD), "Punkty", "120.5 pts", "Litry paliwa", "12 pts"))
        // The barcode is drawn as a bitmap, which the scanner test later reuses.
        assertTrue(host.current!!.findViewById<ImageView>(R.id.barcode).drawable is BitmapDrawable)
    }

    @Test
    fun `the receipts page through, a receipt shows its positions, an unknown one the not-found message`() {
        openApp(phone = "48600700800") // 105 receipts, one a day
        click(R.id.card_image_view)
        click(R.id.purchaseHistory)
        val list = { host.shown(R.id.receiptsRecycler).firstOrNull() as RecyclerView? }
        fun receipts() = (list()?.adapter as ReceiptsRecyclerAdapter?)?.items.orEmpty().count { it is Receipt }
        // The first page holds 100 receipts, and the next-page button loads the remaining 5 of the
        // 105.
        assertTrue(host.runUntil { receipts() == 100 })
        click(R.id.receipts_next_page_button)
        assertTrue(host.runUntil { receipts() == 5 })
        list()!!.getChildAt(0).performClick()
        // The first row on the second page opens receipt 101 with its positions and price.
        assertTrue(host.shows("Zakupy 101", "1", "9,99 zł"))

        // An unknown receipt id must produce the not-found toast.
        navigate(NavGraphDirections.toReceiptPage("H-999"))
        assertTrue(host.runUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.message_receipt_not_found) })
    }

    @Test
    fun `progress bar details show the shop's bar with the customer's points`() {
        openApp()
        click(R.id.progressBarActionButton)
        assertTrue(host.shows("Zbieraj punkty", "120,50 zł", "30"))
        // The two sills and the end, each once, also when the bar comes a second time.
        val bar = host.shown(R.id.customProgressBar).single()
        // Reads the bar's private thresholds list by reflection.
        val thresholds = { (CustomProgressBar::class.java.getDeclaredField("thresholds").apply { isAccessible = true }.get(bar) as List<*>).size }
        assertTrue(host.runUntil { thresholds() == 3 })
        // Fetching the bar again must not add thresholds; the wait below must not see any count
        // but three for its full 3 seconds.
        ViewModelProvider(page<ProgressBarDetails>())[ProgressBarViewModel::class.java].fetchProgressBar("1")
        assertFalse(host.runUntil(3_000) { thresholds() != 3 })
    }

    @Test
    fun `with the camera granted the scanner opens from the card and returns the code it reads`() {
        openApp()
        click(R.id.card_image_view)
        assertTrue(host.shows(app.getString(R.string.cardNumber, CARD)))
        // The card's own barcode bitmap is later shown to the camera, so the scanner should read
        // back the card number.
        val card = (host.current!!.findViewById<ImageView>(R.id.barcode).drawable as BitmapDrawable).bitmap
        shadowOf(app).grantPermissions(CAMERA)
        // Delivers the grant straight to the card page, as the system would after the permission
        // dialog.
        page<LoyaltyCardPage>().onRequestPermissionsResult(100, arrayOf(CAMERA), intArrayOf(PERMISSION_GRANTED))
        // The scanner page must be shown with the camera open.
        assertTrue(host.runUntil { host.destination == R.id.barcodeScanner && DeviceCamera.isOpen })
        val scanner = ViewModelProvider(page<BarcodeScanner>())[BarcodeViewModel::class.java]
        // Reading the fed bitmap must return the app to the card page.
        DeviceCamera.show(card)
        assertTrue(host.runUntil { host.destination == R.id.loyaltyCardFragment })
        assertEquals(CARD, scanner.barcode.value)
    }

    @Test
    fun `the shop list filters by the search text, and a picked shop is stored and restarts the splash`() {
        val subscriber = StandIns.subscriber()
        openApp(phone = null)
        // A saved coupon that picking a shop must clear.
        Coupon(id = 1).save()
        navigate(NavGraphDirections.toSelectShop(AnalyticsDictionary.HOME))
        assertTrue(host.runUntil { host.shown(R.id.searchText).isNotEmpty() })
        (host.shown(R.id.searchText).single() as EditText).setText("Krak")
        val shops = { ((host.shown(R.id.selectShopRv).single() as RecyclerView).adapter as SelectShopAdapter).data.filterIsInstance<Shop>() }
        // The search text must narrow the list to exactly one shop.
        assertTrue(host.runUntil { shops().map { it.name } == listOf("Sklep Południe") })
        click(R.id.selectShop)
        // Picking a shop starts the splash again, making two splash starts in this test.
        assertTrue(host.runUntil { host.started.count { it == "SplashActivity" } == 2 })
        // 1012 is the id of the one shop the search left.
        assertEquals(1012L, ShopsRepository().selectedShopId)
        assertTrue(SQLite.select().from(Coupon::class.java).queryList().isEmpty())
        // The panel must receive a favourite-shop tag holding the shop's name and id.
        assertTrue(host.runUntil { subscriber.tags.any { "FavouriteShop" in it && "Sklep Południe_1012" in it } })
    }

    private companion object {
        /**
         * The number the signed-in customer's card shows, which the scanner must read back.
         */
        const val CARD = "2900000000018"
    }
}
