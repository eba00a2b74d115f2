/*
 * UI tests of signing in through MainActivity: wrong and right credentials, the help shown on the
 * first visit, filling the login field from a scanned card, two outcomes of an expired session,
 * and the error-report form offered after a failed login. The tests drive the pages by typing and
 * tapping. They steer the shared shop server by expiring sessions and failing named calls once,
 * then wait with settle until the page, toast, stored user or database row shows the result.
 */
package com.cyvenix.app.account

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.database.undelivered.UndeliveredReport
import com.cyvenix.app.functional.extensions.loadBarcode
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.sync.UndeliveredReportTask
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.presentation.dialogs.ReportErrorDialog
import com.cyvenix.app.presentation.main.MainActivity
import com.cyvenix.app.presentation.pages.cardScan.CardScanPage
import com.cyvenix.app.presentation.pages.home.HomePage
import com.cyvenix.app.presentation.pages.loginPage.LoginPage
import com.cyvenix.app.presentation.pages.loginPage.help.LoginHelpPage
import com.cyvenix.app.presentation.pages.registrationPage.registerNumber.RegisterNumberPage
import com.cyvenix.app.presentation.pages.reportError.ReportErrorPage
import com.cyvenix.app.repositories.LoginRepository
import com.cyvenix.app.repositories.LoyaltyRepository
import com.google.android.material.textfield.TextInputLayout
import com.raizlabs.android.dbflow.sql.language.SQLite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.camera.DeviceCamera

@RunWith(RobolectricTestRunner::class)
class LoginTest : AccountScreens() {

    @Test
    fun `wrong credentials are refused, right ones store the user and land on home`() {
        // The same login page first refuses the wrong password with a toast, then accepts the
        // right one.
        open(NavGraphDirections.toLoginPage())
        logIn(ANNA, "Wrong#123")
        toasted(R.string.message_invalid_credentials)
        logIn(ANNA, PASSWORD)
        on(HomePage::class.java)
        assertEquals("Anna", User.getCurrentUser()!!.firstName)
    }

    @Test
    fun `the first visit of the login page shows the help, whose pages show and lead to registration`() {
        // Undoes the flag set in openMain, so this visit counts as the first one and the help page
        // opens instead of the login form.
        SharedPrefLocalStorage.LOGIN_TUTORIAL_SHOWN.value = false
        open(NavGraphDirections.toLoginPage())
        val help = on(LoginHelpPage::class.java)
        val pager = help.findViewById<ViewPager2>(R.id.pageLoginHelpViewPager)
        // Waits until the pager is laid out before moving it to its second page.
        settle { pager.height > 0 }
        pager.currentItem = 1
        // The second page's instruction list must exist, have height and hold items before going
        // back.
        settle { help.findViewById<RecyclerView?>(R.id.fragmentLoginHelp2InstructionRecyclerView).let { it != null && it.height > 0 && it.childCount > 0 } }
        // Back on the second help page is expected to return to the first page rather than leave
        // the help, as the next wait checks.
        activity.onBackPressedDispatcher.onBackPressed()
        settle { pager.currentItem == 0 && help.findViewById<View?>(R.id.fragmentLoginHelp1CreateAccount1) != null }
        help.tap(R.id.fragmentLoginHelp1CreateAccount1)
        on(RegisterNumberPage::class.java)
    }

    @Test
    fun `a scanned card fills the login field`() {
        // Granting the camera permission up front lets the scan page use the camera without
        // asking.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        open(NavGraphDirections.toLoginPage())
        on(LoginPage::class.java).tap(R.id.loginScanCard)
        on(CardScanPage::class.java)
        // Draws the card number as a barcode in an ImageView and passes its bitmap to the camera,
        // so the scanner has to decode a real image.
        val card = ImageView(activity).apply { loadBarcode("2900000000018", 400, 120) }
        DeviceCamera.show((card.drawable as BitmapDrawable).bitmap)
        // Safe calls, because the front page may still be the scan page while this is polled.
        settle { (page as? LoginPage)?.view?.findViewById<TextView>(R.id.loginCardPhoneNumber)?.text.toString() == "2900000000018" }
    }

    @Test
    fun `an expired session logs in again by itself`() {
        LoginRepository.login(ANNA, PASSWORD).blockingGet()
        // The session ID before expiry. A different ID for the same Anna shows that the app logged
        // in again without the user doing anything.
        val expired = User.getCurrentUser()!!.sessionId
        shop.expireSessions()
        open(NavGraphDirections.toMyAccountPage())
        settle { User.getCurrentUser()?.let { it.sessionId != expired && it.firstName == "Anna" } == true }
    }

    @Test
    fun `an expired session whose password changed meanwhile ends on the login page with the no-authorization message`() {
        // Registered without an e-mail, so the reminder can only go by SMS.
        val phone = newCustomer(withEmail = false)
        LoginRepository.login(phone, PASSWORD).blockingGet()
        // A reminder by SMS replaces the password on the server with a temporary one.
        LoyaltyRepository.remindPassword(hashMapOf("PhoneNumber" to phone)).blockingGet()
        // After expiry the app's automatic login uses the password it stored, which the reminder
        // has replaced. It is refused, so the app ends on the login page with the message.
        shop.expireSessions()
        open(NavGraphDirections.toMyAccountPage())
        on(LoginPage::class.java)
        toasted(R.string.message_no_authorization)
    }

    @Test
    fun `a failed login offers the report form, which keeps an unsent report for the sync`() {
        // Relaunches the app and waits until REPORT_ERRORS is true before causing the failed
        // login.
        host.launch()
        settle { host.current is MainActivity && SharedPrefLocalStorage.REPORT_ERRORS.value }
        open(NavGraphDirections.toLoginPage())
        // Only the next login call fails, with HTTP 500, and this is what makes the report dialog
        // appear.
        shop.failNext("login", 500)
        logIn(ANNA, PASSWORD)
        dialog(ReportErrorDialog::class.java).tap(R.id.reportButton)
        val form = on(ReportErrorPage::class.java)
        // Sending the empty form must show the basic invalid-form error on the name field.
        form.tap(R.id.reportButton)
        assertEquals(activity.getString(R.string.error_form_invalid_message_basic),
            form.findViewById<TextInputLayout>(R.id.nameInputLayout).error)
        form.type(R.id.nameInput, "Anna")
        form.type(R.id.emailInput, "anna@example.test")
        form.type(R.id.descriptionInput, "I cannot sign in")
        // The upload fails once, so the report is kept as an UndeliveredReport row instead of
        // being lost.
        shop.failNext("report-bugs", 500)
        form.tap(R.id.reportButton)
        settle { SQLite.select().from(UndeliveredReport::class.java).queryList().size == 1 }
        // Runs the sync task by hand. The server now accepts the report, so it arrives tagged with
        // source LOGIN and the stored row is removed.
        UndeliveredReportTask().createTask().blockingSubscribe()
        assertTrue(shop.reports().any { it["name"] == "Anna" && it["data"].toString().contains("source: LOGIN") })
        assertTrue(SQLite.select().from(UndeliveredReport::class.java).queryList().isEmpty())
    }
}
