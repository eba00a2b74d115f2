/*
 * UI tests of the three ways a password changes. A temporary password sent by SMS must be replaced
 * at the next login. A card number leads through phone and e-mail questions to a mailed link whose
 * reset page sets a new password. A signed-in customer changes the password on its own page. The
 * temporary password and the reset link are read from the SMS and mail the shared shop server
 * recorded, so each flow runs end to end through the screens.
 */
package com.cyvenix.app.account

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.presentation.dialogs.EditPasswordDialog
import com.cyvenix.app.presentation.activities.splashActivity.SplashActivity
import com.cyvenix.app.presentation.pages.home.HomePage
import com.cyvenix.app.presentation.pages.loginPage.LoginPage
import com.cyvenix.app.presentation.pages.myAccount.changePassword.ChangePasswordPage
import com.cyvenix.app.presentation.pages.myAccount.changePassword.DialogPasswordChanged
import com.cyvenix.app.presentation.pages.myAccount.remindPassword.MyAccountPassReminder
import com.cyvenix.app.presentation.pages.myAccount.remindPassword.RemindPasswordAdditionalFieldsDialog
import com.cyvenix.app.presentation.pages.myAccount.resetPassword.ResetPasswordPage
import com.cyvenix.app.repositories.LoginRepository
import com.cyvenix.app.repositories.LoginRepository.LoginState
import com.cyvenix.app.repositories.UserDataRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordTest : AccountScreens() {
    /**
     * A new password that must pass the app's and the server's password rules.
     */
    private val newPassword = "Fresh#456"

    /**
     * Opens the reminder page and sends the login, which may be a phone or a card number.
     */
    private fun remind(login: String) {
        open(NavGraphDirections.toMyAccountReminder())
        on(MyAccountPassReminder::class.java).apply {
            type(R.id.passReminderNumber, login)
            tap(R.id.passReminderBtn)
        }
    }

    @Test
    fun `a password reminded by SMS must be changed at the next login`() {
        // Without an e-mail the reminder goes by SMS.
        val phone = newCustomer(withEmail = false)
        remind(phone)
        dialog(DialogPasswordChanged::class.java)
        // The temporary password is the SMS text after ": ". Logging in with it must bring up the
        // edit-password dialog.
        val temporary = shop.lastSms(phone)!!.substringAfter(": ")
        open(NavGraphDirections.toLoginPage())
        logIn(phone, temporary)
        dialog(EditPasswordDialog::class.java).apply {
            type(R.id.editPasswordNewPassword, newPassword)
            type(R.id.editPasswordRepeatPassword, newPassword)
            tap(R.id.editPasswordSave)
        }
        on(HomePage::class.java)
        // The stored user holds the password set in the dialog, not the temporary one.
        assertEquals(newPassword, User.getCurrentUser()!!.password)
    }

    @Test
    fun `a card number asks for the phone and e-mail, and the mailed link resets the password`() {
        val phone = newCustomer()
        // Logs in only to read the card number, then logs out so the reminder starts from a
        // signed-out app.
        val card = LoginRepository.login(phone, PASSWORD).flatMap { UserDataRepository.fetchUser() }.blockingGet()
            .let { (it as UserDataRepository.FetchDataState.Success).data!!.cardNumber }
        User.logoutUser(false)
        remind(card)
        // A card number alone is not enough: the first dialog asks for the phone.
        dialog(RemindPasswordAdditionalFieldsDialog::class.java).apply {
            type(R.id.remindPasswordField, phone)
            tap(R.id.remindPasswordButton)
        }
        val askedForEmail = activity.getString(R.string.remind_password_description_email)
        // Waits for the e-mail description because dialog returns the newest dialog of this type,
        // which may still be the phone one.
        dialog(RemindPasswordAdditionalFieldsDialog::class.java) {
            it.findViewById<TextView>(R.id.remindPasswordDescription).text == askedForEmail
        }.apply {
            type(R.id.remindPasswordField, "$phone@example.test")
            tap(R.id.remindPasswordButton)
        }
        dialog(DialogPasswordChanged::class.java)
        // The reset link is the mail text after "at ".
        val link = shop.lastMail("$phone@example.test")!!.substringAfter("at ")
        // Opens the link with a VIEW intent aimed at SplashActivity, as a link from outside the
        // app would arrive, and the link leads to the reset page.
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, SplashActivity::class.java.name))
        on(ResetPasswordPage::class.java).apply {
            type(R.id.passChangeNewPass, newPassword)
            type(R.id.passChangeRepeatPass, newPassword)
            tap(R.id.passChangeBtn)
        }
        // A successful reset returns to the login page, and the new password then logs in through
        // the repository.
        on(LoginPage::class.java)
        assertEquals(LoginState.Success, LoginRepository.login(phone, newPassword).blockingGet())
    }

    @Test
    fun `a signed-in customer changes the password`() {
        val phone = newCustomer()
        LoginRepository.login(phone, PASSWORD).blockingGet()
        open(NavGraphDirections.toChangePassword())
        on(ChangePasswordPage::class.java).apply {
            type(R.id.passChangeOldPass, PASSWORD)
            type(R.id.passChangeNewPass, newPassword)
            type(R.id.passChangeRepeatPass, newPassword)
            tap(R.id.passChangeBtn)
        }
        toasted(R.string.password_change_success)
        // The stored user is updated with the new password as well as the server.
        assertEquals(newPassword, User.getCurrentUser()!!.password)
    }
}
