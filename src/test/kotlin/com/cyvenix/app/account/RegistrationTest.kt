/*
 * UI tests of registration from the login page: phone number, SMS code, then the form with name,
 * e-mail, password and consents. The register helper takes the code from the SMS the shared shop
 * server recorded, so a new number ends logged in on home, while ANNA's number, which is already
 * registered, ends in the error dialog.
 */
package com.cyvenix.app.account

import android.view.View
import android.widget.TextView
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.presentation.dialogs.RegistrationErrorDialog
import com.cyvenix.app.presentation.pages.home.HomePage
import com.cyvenix.app.presentation.pages.loginPage.LoginPage
import com.cyvenix.app.presentation.pages.registrationPage.RegistrationPage
import com.cyvenix.app.presentation.pages.registrationPage.registerNumber.RegisterNumberPage
import com.cyvenix.app.presentation.pages.registrationPage.registerNumber.SmsVerificationDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegistrationTest : AccountScreens() {

    /** From the login page's register button to the filled registration form, sent. */
    private fun register(phone: String) {
        open(NavGraphDirections.toLoginPage())
        on(LoginPage::class.java).tap(R.id.registerButton)
        on(RegisterNumberPage::class.java).apply {
            type(R.id.registerNumberPhoneNumber, phone)
            tap(R.id.registerNumberButton)
        }
        dialog(SmsVerificationDialog::class.java).apply {
            // The code is the last six characters of the SMS, as in newCustomer.
            type(R.id.verifySmsCodeInput, shop.lastSms(phone)!!.takeLast(6))
            tap(R.id.verifySmsButton)
        }
        on(RegistrationPage::class.java).apply {
            type(R.id.userFormName, "Ola")
            type(R.id.userFormEmail, "ola$phone@example.test")
            type(R.id.passwordFormPassword, PASSWORD)
            type(R.id.passwordFormRepeatPassword, PASSWORD)
            // Hidden consent rows are skipped, so the same steps work whichever consents the form
            // shows, and each visible row is ticked through its own checkbox.
            listOf(R.id.view_consents_form_regulations, R.id.view_consents_form_information_duty,
                R.id.view_consents_form_personal_data_processing, R.id.view_consents_form_of_age)
                .map { findViewById<View>(it) }.filter { it.isShown }
                .forEach { it.findViewById<View>(R.id.view_consent_checkbox).performClick() }
            tap(R.id.page_registration_register_button)
        }
    }

    @Test
    fun `a new phone number gets an SMS code and the new customer lands on home, logged in`() {
        // 4869 followed by a number from 1,000,000 to 9,999,999. For example, nanoTime 12,345,678
        // gives 3,345,678 + 1,000,000 = 4,345,678, so the phone is 48694345678. Runs rarely repeat
        // a number, and these numbers never fall in newCustomer's 487 range.
        val phone = "4869" + (1_000_000 + System.nanoTime() % 9_000_000)
        register(phone)
        on(HomePage::class.java)
        assertEquals(phone, User.getCurrentUser()!!.login)
    }

    @Test
    fun `a phone number already registered shows the error dialog`() {
        // ANNA is already registered, so the same steps must end in the error dialog and not on
        // home.
        register(ANNA)
        assertEquals(activity.getString(R.string.message_phone_number_already_registered),
            dialog(RegistrationErrorDialog::class.java).findViewById<TextView>(R.id.registrationErrorDialogErrorText).text.toString())
    }
}
