/*
 * Lists the navigation actions that start from the login page as NavDirections factories to hand
 * to a NavController. Five actions belong to this page. Four of them carry only an action id, and
 * the registration action also carries UserVerificationData. All other factories forward to
 * NavGraphDirections, so graph-wide destinations are reachable under the same names and defaults.
 * The private constructor leaves the companion object as the only entry point.
 */
package com.cyvenix.app.presentation.pages.loginPage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.loyalty.UserVerificationData
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems
import java.io.Serializable

class LoginPageDirections private constructor() {
    /**
     * As a data class it compares equal to another instance with the same UserVerificationData, so
     * two such directions are interchangeable.
     */
    private data class ActionLoginPageToRegistrationPage(
        val userVerificationData: UserVerificationData
    ) : NavDirections {
        override val actionId: Int = R.id.action_loginPage_to_registrationPage

        /**
         * This is a getter, so a fresh Bundle is built on every read of arguments rather than
         * cached.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type implementing both goes
                // through putParcelable. A type implementing neither makes reading arguments throw
                // instead of silently dropping the value.
                if (Parcelable::class.java.isAssignableFrom(UserVerificationData::class.java)) {
                    result.putParcelable("userVerificationData",
                            this.userVerificationData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserVerificationData::class.java)) {
                    result.putSerializable("userVerificationData",
                            this.userVerificationData as Serializable)
                } else {
                    throw UnsupportedOperationException(UserVerificationData::class.java.name +
                            " must implement Parcelable or Serializable or must be" +
                            " an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries the action id with no arguments, so these destinations
         * receive nothing from this page.
         */
        fun actionLoginPageToRegisterNumberPage(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginPage_to_registerNumberPage)

        fun actionLoginPageToMyAccountPage(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginPage_to_myAccountPage)

        fun actionLoginPageToRegistrationPage(userVerificationData: UserVerificationData):
                NavDirections = ActionLoginPageToRegistrationPage(userVerificationData)

        fun actionLoginPageToCardScanPage(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginPage_to_cardScanPage)

        fun actionLoginPageToLoginHelpPage(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginPage_to_loginHelpPage)

        /**
         * From here on every factory only forwards to NavGraphDirections. Values are always passed
         * explicitly, so any default NavGraphDirections declares never applies through these
         * wrappers.
         */
        fun actionTest(): NavDirections = NavGraphDirections.actionTest()

        fun toSelectShop(source: AnalyticsDictionary): NavDirections =
                NavGraphDirections.toSelectShop(source)

        /**
         * When omitted, category falls back to RecipesMenuItems.ALL here, at the caller's side.
         */
        fun toRecipesPage(category: RecipesMenuItems = RecipesMenuItems.ALL): NavDirections =
                NavGraphDirections.toRecipesPage(category)

        fun toCouponList(): NavDirections = NavGraphDirections.toCouponList()

        fun toCouponListForcom(): NavDirections = NavGraphDirections.toCouponListForcom()

        fun toCouponListBackup(): NavDirections = NavGraphDirections.toCouponListBackup()

        fun toLoyaltyCard(): NavDirections = NavGraphDirections.toLoyaltyCard()

        fun toOfferList(): NavDirections = NavGraphDirections.toOfferList()

        fun toProgressBarDetails(progressBarId: String): NavDirections =
                NavGraphDirections.toProgressBarDetails(progressBarId)

        fun toNewspaper(): NavDirections = NavGraphDirections.toNewspaper()

        fun toNewspaperPage(newspaper: Long): NavDirections =
                NavGraphDirections.toNewspaperPage(newspaper)

        fun toRegulations(): NavDirections = NavGraphDirections.toRegulations()

        fun toRecipePage(recipe: Long): NavDirections = NavGraphDirections.toRecipePage(recipe)

        fun toMyAccountReminder(): NavDirections = NavGraphDirections.toMyAccountReminder()

        fun toReceipts(): NavDirections = NavGraphDirections.toReceipts()

        fun toChangePassword(): NavDirections = NavGraphDirections.toChangePassword()

        /**
         * A null hash is forwarded unchanged.
         */
        fun toResetPassword(hash: String?): NavDirections =
                NavGraphDirections.toResetPassword(hash)

        fun toReceiptPage(receiptId: String): NavDirections =
                NavGraphDirections.toReceiptPage(receiptId)

        fun toNewspaperZoomPage(imageId: String): NavDirections =
                NavGraphDirections.toNewspaperZoomPage(imageId)

        fun toCouponBackupPage(couponId: Int): NavDirections =
                NavGraphDirections.toCouponBackupPage(couponId)

        /**
         * When uncertain is omitted it is false.
         */
        fun toCouponForcomPage(couponId: Int, uncertain: Boolean = false): NavDirections =
                NavGraphDirections.toCouponForcomPage(couponId, uncertain)

        fun toCouponPage(couponId: Int): NavDirections = NavGraphDirections.toCouponPage(couponId)

        fun toHomePage(): NavDirections = NavGraphDirections.toHomePage()

        fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

        fun toPersonalDataPage(): NavDirections = NavGraphDirections.toPersonalDataPage()

        fun toBarcodeScanner(): NavDirections = NavGraphDirections.toBarcodeScanner()

        fun toOfferDeeplinkPage(productId: String): NavDirections =
                NavGraphDirections.toOfferDeeplinkPage(productId)

        fun toOfferPage(offerProduct: OfferProduct): NavDirections =
                NavGraphDirections.toOfferPage(offerProduct)

        /**
         * When redirect is omitted it is null, and it is forwarded unchanged.
         */
        fun toLoginPage(redirect: NavRedirect? = null): NavDirections =
                NavGraphDirections.toLoginPage(redirect)

        fun toMyAccountPage(): NavDirections = NavGraphDirections.toMyAccountPage()

        fun actionGlobalInboxPage(): NavDirections = NavGraphDirections.actionGlobalInboxPage()

        fun actionGlobalInboxArticlePage(messageId: Long): NavDirections =
                NavGraphDirections.actionGlobalInboxArticlePage(messageId)

        /**
         * A null args is forwarded as is; only source is required.
         */
        fun toReportErrorDialog(source: ErrorSource, args: ReportAdditionalArgs?): NavDirections =
                NavGraphDirections.toReportErrorDialog(source, args)

        /**
         * When showLoginButton is omitted it is true.
         */
        fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true):
                NavDirections = NavGraphDirections.toRegistrationErrorDialog(errorText,
                showLoginButton)

        fun toRegistrationNumberPage(): NavDirections = NavGraphDirections.toRegistrationNumberPage()

        /**
         * The array and the nullable screenType are passed straight through with no checks on
         * length or content.
         */
        fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?): NavDirections =
                NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

        /**
         * Like the others, this takes no arguments and depends only on the action defined in
         * NavGraphDirections.
         */
        fun toDialogPasswordChanged(): NavDirections = NavGraphDirections.toDialogPasswordChanged()
    }
}
