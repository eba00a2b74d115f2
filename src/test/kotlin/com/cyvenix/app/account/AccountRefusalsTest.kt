/*
 * Calls the login, password and user-data repositories directly, with no screens, and checks that
 * each refusal from the shared shop server arrives as its own typed state or error. The refusals
 * covered are a lockout after repeated wrong logins, two password-change errors, a stale ETag and
 * a taken phone number on a data edit, a used reset link, and an unknown phone for a reminder. The
 * steps must stay in this order, because the password and data checks act on the session opened by
 * logging in the second new customer.
 */
package com.cyvenix.app.account

import com.cyvenix.app.models.changePassForm.ResetPasswordBody
import com.cyvenix.app.models.loyalty.EditUserDataForm
import com.cyvenix.app.models.userForm.AgreementsFormEditUserData
import com.cyvenix.app.repositories.LoginRepository
import com.cyvenix.app.repositories.LoginRepository.LoginState
import com.cyvenix.app.repositories.PasswordRepository
import com.cyvenix.app.repositories.PasswordRepository.ChangePasswordError
import com.cyvenix.app.repositories.UserDataRepository
import com.cyvenix.app.repositories.UserDataRepository.ModifyUserDataState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvenix.app.models.userForm.EditUserDataForm as UserDataEdit

/** The loyalty server's refusals reach the screens as the states that explain them. */
@RunWith(RobolectricTestRunner::class)
class AccountRefusalsTest : AccountScreens() {

    @Test
    fun `refusals become the states the screens explain`() {
        // A fresh customer, so the count of failed logins starts at zero and no other test's
        // attempts add to it.
        val locked = newCustomer()
        repeat(4) { assertEquals(LoginState.WrongCredentials, LoginRepository.login(locked, "Wrong#123").blockingGet()) }
        // The fifth wrong attempt is the first to lock, and the state carries "15" as the server
        // sent it.
        assertEquals(LoginState.AccountTemporarilyLocked("15"), LoginRepository.login(locked, "Wrong#123").blockingGet())

        val phone = newCustomer()
        // Opens the session that the password change and the data edits below act on.
        LoginRepository.login(phone, PASSWORD).blockingGet()
        // The cast to Failure means a change the server accepted ends the test with a
        // ClassCastException, not a failed assertion.
        fun changeError(old: String, new: String) =
            (PasswordRepository.changePassword(old, new).blockingGet() as PasswordRepository.ChangePasswordState.Failure).errorChange
        assertEquals(ChangePasswordError.WRONG_OLD_PASSWORD, changeError("Wrong#123", "Fresh#456"))
        assertEquals(ChangePasswordError.PASSWORD_NOT_MEET_CRITERIA, changeError(PASSWORD, "weak"))

        fun modify(newPhone: String, etag: String) = UserDataRepository.modifyUserData(EditUserDataForm().apply {
            setDataUserForm(UserDataEdit(newPhone, "Jan", "$phone@example.test"))
            setMarketingAgreements(AgreementsFormEditUserData(pushMessages = true))
        }, etag).blockingGet()
        // An ETag that is not the customer's current one is refused as a modification by someone
        // else. The real ETag is fetched next.
        assertEquals(ModifyUserDataState.CustomerModifiedByAnotherUserOrProcess, modify(phone, "\"0\""))
        val etag = (UserDataRepository.fetchUser().blockingGet() as UserDataRepository.FetchDataState.Success).etag!!
        // With the current ETag the edit gets past the stale-copy check, so this refusal comes
        // only from ANNA's number already belonging to another customer.
        assertEquals(ModifyUserDataState.DuplicateCustomerPhoneNumber, modify(ANNA, etag))

        assertEquals(PasswordRepository.ResetPasswordError.INVALID_LINK,
            (PasswordRepository.resetPassword(ResetPasswordBody("used", "Fresh#456")).blockingGet() as PasswordRepository.ResetPasswordState.Failure).error)
        // The server is expected not to know this number, so the reminder fails with
        // CUSTOMER_NOT_FOUND.
        assertEquals(PasswordRepository.RemindPasswordState.Failure(PasswordRepository.RemindPasswordError.CUSTOMER_NOT_FOUND),
            PasswordRepository.remindPasswordUsingPhone("48999999999", null).blockingGet())
    }
}
