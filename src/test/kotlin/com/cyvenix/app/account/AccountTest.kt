/*
 * UI tests of the account pages in MainActivity: My Account with logout, saving edits on the
 * personal-data page, reporting a lost card, and deleting the account. Every test except the first
 * starts with personalData. It registers and logs in a new customer, enables SDK notifications and
 * waits until the page shows the customer's name, so the fields are loaded before any tap. Results
 * are checked in three places: on the server through the REST API, in the MessageExpert SDK's
 * preferences and tags, and in the stored current user.
 */
package com.cyvenix.app.account

import android.view.View
import android.widget.TextView
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.StandIns
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.presentation.dialogs.RemoveAccountFirstDialog
import com.cyvenix.app.presentation.dialogs.RemoveAccountSecondDialog
import com.cyvenix.app.presentation.dialogs.ReportMissingCardDialog
import com.cyvenix.app.presentation.pages.home.HomePage
import com.cyvenix.app.presentation.pages.myAccount.account.MyAccountPage
import com.cyvenix.app.presentation.pages.personalData.PersonalDataPage
import com.cyvenix.app.repositories.LoginRepository
import com.cyvenix.app.repositories.LoginRepository.LoginState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.successOrNull
import pl.mivolix.messageexpertcore.domain.tag.MessageExpertTagReporter

@RunWith(RobolectricTestRunner::class)
class AccountTest : AccountScreens() {

    private fun personalData(): View {
        // A new customer for each test, because these tests change or delete the account on the
        // server that all tests share.
        LoginRepository.login(newCustomer(), PASSWORD).blockingGet()
        // Notifications start enabled, so switching push off later is a real change the SDK has to
        // receive.
        MessageExpert.instance.preferencesManager.setNotificationsEnabled(true).get()
        open(NavGraphDirections.toPersonalDataPage())
        val page = on(PersonalDataPage::class.java)
        // Waits for "Jan", the name newCustomer registers, so a late load cannot overwrite the
        // edits typed afterwards.
        settle { page.findViewById<TextView>(R.id.personalDataName).text.toString() == "Jan" }
        return page
    }

    @Test
    fun `my account shows the card, and logging out clears the user`() {
        // ANNA is the existing customer whose card number is expected below. Logging out leaves
        // the account in place, so no new customer is needed.
        LoginRepository.login(ANNA, PASSWORD).blockingGet()
        open(NavGraphDirections.toMyAccountPage())
        val page = on(MyAccountPage::class.java)
        // Compares with the formatted cardNumber string, so the label and the number must both
        // match.
        settle { page.findViewById<TextView>(R.id.cardNumber).text.toString() == activity.getString(R.string.cardNumber, "2900000000018") }
        page.tap(R.id.logoutButton)
        on(HomePage::class.java)
        assertNull(User.getCurrentUser())
    }

    @Test
    fun `edited personal data is saved with the ETag, consents become SDK tags and push off reaches the SDK`() {
        StandIns.subscriber()
        personalData().apply {
            type(R.id.personalDataName, "Janek")
            // Only SMS consent is ticked, so the tags checked at the end must include the SMS
            // consent and not the e-mail one.
            tap(R.id.smsAgreementCheck)
            // The push box is tapped only after it shows as selected, so the tap switches push off
            // rather than on.
            settle { findViewById<View>(R.id.pushAgreementCheck).isSelected }
            tap(R.id.pushAgreementCheck)
            tap(R.id.viewDataPageChangeButton)
        }
        toasted(R.string.message_data_has_been_changed)
        // Reads the name back from the server rather than the page, proving the save reached it.
        assertEquals("Janek", Rest.loyaltyApi.getCustomerData().blockingGet().body()!!.firstName)
        // The SDK preference changes asynchronously, so this waits for it instead of asserting at
        // once.
        settle { !MessageExpert.instance.preferencesManager.getPreferences().get().notificationsEnabled }
        settle {
            val tags = MessageExpertTagReporter.getTags().get().successOrNull()!!.map { it.details }
            "CommunicationConsent_sms" in tags && "CommunicationConsent_email" !in tags
        }
    }

    @Test
    fun `a lost card is reported and shown as reported`() {
        personalData().tap(R.id.reportLostCard)
        dialog(ReportMissingCardDialog::class.java).tap(R.id.dialog_report_missing_card_accept)
        toasted(R.string.missing_card_report_success)
        val page = on(PersonalDataPage::class.java)
        // After the report the button shows card_reported and must also be disabled.
        settle { page.findViewById<TextView>(R.id.reportLostCard).text == activity.getString(R.string.card_reported) }
        assertFalse(page.findViewById<TextView>(R.id.reportLostCard).isEnabled)
    }

    @Test
    fun `the account is deleted after two confirmations`() {
        personalData().tap(R.id.removeAccountButton)
        // Read before the dialogs, because deleting the account clears the current user.
        val phone = User.getCurrentUser()!!.login
        dialog(RemoveAccountFirstDialog::class.java).tap(R.id.yesButton)
        dialog(RemoveAccountSecondDialog::class.java).tap(R.id.yesButton)
        toasted(R.string.message_remove_account_success)
        assertNull(User.getCurrentUser())
        // The old credentials now give WrongCredentials, which shows the account was removed on
        // the server and not just signed out.
        assertEquals(LoginState.WrongCredentials, LoginRepository.login(phone, PASSWORD).blockingGet())
    }
}
