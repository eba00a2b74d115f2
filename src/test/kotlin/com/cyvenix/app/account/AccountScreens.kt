package com.cyvenix.app.account

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.test.core.app.ApplicationProvider
import com.cyvenix.app.AppHost
import com.cyvenix.app.R
import com.cyvenix.app.StandIns
import com.cyvenix.app.TestCyvenixApplication
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.models.loyalty.PhoneNumberBody
import com.cyvenix.app.models.loyalty.RegisterForm
import com.cyvenix.app.models.loyalty.UserVerificationData
import com.cyvenix.app.models.userForm.Consents
import com.cyvenix.app.models.userForm.PasswordForm
import com.cyvenix.app.models.userForm.UserDataForm
import com.cyvenix.app.models.userForm.UserType
import com.cyvenix.app.presentation.main.MainActivity
import com.cyvenix.app.presentation.pages.loginPage.LoginPage
import com.cyvenix.app.repositories.LoyaltyRepository
import com.cyvenix.app.utils.Android
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicLong

const val ANNA = "48600100200"
const val PASSWORD = "Secret#123"

/**
 * The account screens in MainActivity against the stand-in shop server, which the whole test run shares: a test
 * that changes a customer makes its own (newCustomer).
 */
abstract class AccountScreens {
    val host = AppHost()
    val app get() = ApplicationProvider.getApplicationContext<TestCyvenixApplication>()
    val shop get() = StandIns.shop
    val activity get() = host.current as MainActivity

    /** A returning user whose data is in sync (tutorial done, a shop chosen) opens the main screen. */
    @Before
    fun openMain() {
        host.returningUser()
        SharedPrefLocalStorage.LAST_SYNC_SUCCESSFUL_TIME.value = System.currentTimeMillis()
        Android.databaseVersion = 40
        SharedPrefLocalStorage.setLoginTutorialShown()
        host.start(Intent(app, MainActivity::class.java))
    }

    @After
    fun closeApp() = host.close()

    fun settle(done: () -> Boolean) = check(host.runUntil(done = done)) { "timed out on ${page?.javaClass?.simpleName}" }

    fun open(directions: NavDirections) {
        NavInterface.post().navigate(directions)
        host.runUntil(100) { false }
    }

    /** The page in front (dialogs of the graph are not pages). */
    val page: Fragment?
        get() = (host.current as? MainActivity)?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments?.lastOrNull { it !is DialogFragment }

    fun <T : Fragment> on(type: Class<T>): View {
        settle { type.isInstance(page) && page?.view != null }
        return page!!.requireView()
    }

    /** The newest dialog of this type (shown by the activity, the graph or a page) once [ready] holds for its view. */
    fun <T : Fragment> dialog(type: Class<T>, ready: (View) -> Boolean = { true }): View {
        var view: View? = null
        settle {
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            view = listOfNotNull(activity.supportFragmentManager, navHost.childFragmentManager, page?.childFragmentManager)
                .flatMap { it.fragments }.lastOrNull { type.isInstance(it) && it.isAdded }?.view
            view?.let(ready) == true
        }
        return view!!
    }

    fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    fun View.tap(id: Int) {
        findViewById<View>(id).performClick()
        host.runUntil(100) { false }
    }

    /** Logs in on the login page, as the user types and taps. */
    fun logIn(login: String, password: String) = on(LoginPage::class.java).apply {
        type(R.id.loginCardPhoneNumber, login)
        type(R.id.loginPassword, password)
        tap(R.id.loginButton)
    }

    fun toasted(text: Int) = settle { ShadowToast.getTextOfLatestToast() == activity.getString(text) }

    /** A new customer, registered through the app's repository with the SMS code the server issued. */
    fun newCustomer(withEmail: Boolean = true): String {
        val phone = (48_700_000_000 + next.incrementAndGet()).toString()
        LoyaltyRepository.verifyNumberOwnership(PhoneNumberBody(phone)).blockingGet()
        val form = RegisterForm().apply {
            setDataUserForm(UserDataForm("Jan", "$phone@example.test"))
            setPasswordForm(PasswordForm(PASSWORD))
            setConsents(Consents(true, true, true, ofAge = true), UserType.NEW)
            setVerificationData(UserVerificationData(phone, shop.lastSms(phone)!!.takeLast(6), null))
            if (!withEmail) remove("Email")
        }
        LoyaltyRepository.registerUser(form, true).blockingGet()
        return phone
    }

    private companion object {
        val next = AtomicLong()
    }
}
