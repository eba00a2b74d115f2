/*
 * Supplies navigation directions for this page. ToRegistrationPage is the only action declared
 * here, and it carries UserVerificationData to the registration screen. The companion functions
 * forward to NavGraphDirections for destinations shared across the graph, keeping their default
 * argument values. The private constructor leaves the companion as the only entry point, and the
 * argument Bundle is rebuilt each time a navigator reads it.
 */
package com.cyvenix.app.presentation.pages.registrationPage.registerNumber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.loyalty.UserVerificationData
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems
import java.io.Serializable

class RegisterNumberPageDirections private constructor() {
    /**
     * Callers get this private class only as a NavDirections from toRegistrationPage. Because it
     * is a data class, two instances with equal verification data compare equal.
     */
    private data class ToRegistrationPage(val userVerificationData: UserVerificationData) : NavDirections {
        /**
         * This must be an action id that the navigation graph defines from this page.
         */
        override val actionId = R.id.toRegistrationPage

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The checks test the declared class, not the instance, so every call takes the
                // same branch. Parcelable is tested first, so a type implementing both interfaces
                // is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(UserVerificationData::class.java)) {
                    result.putParcelable("userVerificationData", this.userVerificationData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserVerificationData::class.java)) {
                    result.putSerializable("userVerificationData", this.userVerificationData as Serializable)
                } else {
                    // Reaching this branch makes reading arguments throw, so the failure appears
                    // when navigation happens, not when the directions object is created.
                    throw UnsupportedOperationException(UserVerificationData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionTest() = NavGraphDirections.actionTest()

        fun toSelectShop(source: AnalyticsDictionary) = NavGraphDirections.toSelectShop(source)

        /**
         * Without an argument this opens the recipes page with category RecipesMenuItems.ALL.
         */
        fun toRecipesPage(category: RecipesMenuItems = RecipesMenuItems.ALL) = NavGraphDirections.toRecipesPage(category)

        fun toCouponList() = NavGraphDirections.toCouponList()

        fun toCouponListForcom() = NavGraphDirections.toCouponListForcom()

        fun toCouponListBackup() = NavGraphDirections.toCouponListBackup()

        fun toLoyaltyCard() = NavGraphDirections.toLoyaltyCard()

        fun toOfferList() = NavGraphDirections.toOfferList()

        fun toProgressBarDetails(progressBarId: String) = NavGraphDirections.toProgressBarDetails(progressBarId)

        fun toNewspaper() = NavGraphDirections.toNewspaper()

        fun toNewspaperPage(newspaper: Long) = NavGraphDirections.toNewspaperPage(newspaper)

        fun toRegulations() = NavGraphDirections.toRegulations()

        fun toRecipePage(recipe: Long) = NavGraphDirections.toRecipePage(recipe)

        fun toMyAccountReminder() = NavGraphDirections.toMyAccountReminder()

        fun toReceipts() = NavGraphDirections.toReceipts()

        fun toChangePassword() = NavGraphDirections.toChangePassword()

        /**
         * A null hash is passed through unchanged.
         */
        fun toResetPassword(hash: String?) = NavGraphDirections.toResetPassword(hash)

        fun toReceiptPage(receiptId: String) = NavGraphDirections.toReceiptPage(receiptId)

        fun toNewspaperZoomPage(imageId: String) = NavGraphDirections.toNewspaperZoomPage(imageId)

        fun toCouponBackupPage(couponId: Int) = NavGraphDirections.toCouponBackupPage(couponId)

        /**
         * The uncertain flag defaults to false when omitted.
         */
        fun toCouponForcomPage(
            couponId: Int,
            uncertain: Boolean = false,
        ) = NavGraphDirections.toCouponForcomPage(couponId, uncertain)

        fun toCouponPage(couponId: Int) = NavGraphDirections.toCouponPage(couponId)

        fun toHomePage() = NavGraphDirections.toHomePage()

        fun toPrivacyPolicy() = NavGraphDirections.toPrivacyPolicy()

        fun toPersonalDataPage() = NavGraphDirections.toPersonalDataPage()

        fun toBarcodeScanner() = NavGraphDirections.toBarcodeScanner()

        fun toOfferDeeplinkPage(productId: String) = NavGraphDirections.toOfferDeeplinkPage(productId)

        fun toOfferPage(offerProduct: OfferProduct) = NavGraphDirections.toOfferPage(offerProduct)

        /**
         * With no redirect given, the login page receives null.
         */
        fun toLoginPage(redirect: NavRedirect? = null) = NavGraphDirections.toLoginPage(redirect)

        fun toMyAccountPage() = NavGraphDirections.toMyAccountPage()

        fun actionGlobalInboxPage() = NavGraphDirections.actionGlobalInboxPage()

        fun actionGlobalInboxArticlePage(messageId: Long) = NavGraphDirections.actionGlobalInboxArticlePage(messageId)

        fun toReportErrorDialog(
            source: ErrorSource,
            args: ReportAdditionalArgs?,
        ) = NavGraphDirections.toReportErrorDialog(source, args)

        /**
         * The login button flag defaults to true, so callers must pass false explicitly to leave
         * it out.
         */
        fun toRegistrationErrorDialog(
            errorText: String,
            showLoginButton: Boolean = true,
        ) = NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)

        fun toRegistrationNumberPage() = NavGraphDirections.toRegistrationNumberPage()

        fun toOfferProductCodePage(
            productCodes: Array<String>,
            screenType: String?,
        ) = NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

        fun toDialogPasswordChanged() = NavGraphDirections.toDialogPasswordChanged()

        /**
         * This is the only companion function that does not forward to NavGraphDirections. The
         * NavDirections return type hides the private class from callers.
         */
        fun toRegistrationPage(userVerificationData: UserVerificationData): NavDirections = ToRegistrationPage(userVerificationData)
    }
}
