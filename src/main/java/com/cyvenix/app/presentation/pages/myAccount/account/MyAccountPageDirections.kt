/*
 * Gives the account page its own navigation entry points: each companion function forwards its
 * arguments unchanged to the function of the same name on NavGraphDirections and returns the
 * NavDirections it produces. The class holds no state, and its private constructor makes the
 * companion the only way in, so callers write MyAccountPageDirections.toX(). Some functions add
 * Kotlin default arguments before forwarding. A caller may then omit those parameters, and
 * NavGraphDirections still receives a value.
 */
package com.cyvenix.app.presentation.pages.myAccount.account

import androidx.navigation.NavDirections
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems

class MyAccountPageDirections private constructor() {
    companion object {
        fun actionTest(): NavDirections = NavGraphDirections.actionTest()
        fun toSelectShop(source: AnalyticsDictionary): NavDirections = NavGraphDirections.toSelectShop(source)
        /**
         * Omitting category forwards RecipesMenuItems.ALL, so a bare toRecipesPage() is the same
         * as toRecipesPage(RecipesMenuItems.ALL).
         */
        fun toRecipesPage(category: RecipesMenuItems = RecipesMenuItems.ALL): NavDirections =
            NavGraphDirections.toRecipesPage(category)

        fun toCouponList(): NavDirections = NavGraphDirections.toCouponList()
        fun toCouponListForcom(): NavDirections = NavGraphDirections.toCouponListForcom()
        fun toCouponListBackup(): NavDirections = NavGraphDirections.toCouponListBackup()
        fun toLoyaltyCard(): NavDirections = NavGraphDirections.toLoyaltyCard()
        fun toOfferList(): NavDirections = NavGraphDirections.toOfferList()
        fun toProgressBarDetails(progressBarId: String): NavDirections = NavGraphDirections.toProgressBarDetails(progressBarId)
        fun toNewspaper(): NavDirections = NavGraphDirections.toNewspaper()
        fun toNewspaperPage(newspaper: Long): NavDirections = NavGraphDirections.toNewspaperPage(newspaper)
        fun toRegulations(): NavDirections = NavGraphDirections.toRegulations()
        fun toRecipePage(recipe: Long): NavDirections = NavGraphDirections.toRecipePage(recipe)
        fun toMyAccountReminder(): NavDirections = NavGraphDirections.toMyAccountReminder()
        fun toReceipts(): NavDirections = NavGraphDirections.toReceipts()
        fun toChangePassword(): NavDirections = NavGraphDirections.toChangePassword()
        /**
         * hash is nullable and has no default, so a caller with no hash must pass null explicitly,
         * and that null is forwarded unchanged.
         */
        fun toResetPassword(hash: String?): NavDirections = NavGraphDirections.toResetPassword(hash)
        fun toReceiptPage(receiptId: String): NavDirections = NavGraphDirections.toReceiptPage(receiptId)
        fun toNewspaperZoomPage(imageId: String): NavDirections = NavGraphDirections.toNewspaperZoomPage(imageId)
        fun toCouponBackupPage(couponId: Int): NavDirections = NavGraphDirections.toCouponBackupPage(couponId)
        /**
         * uncertain defaults to false, so toCouponForcomPage(5) forwards (5, false), and callers
         * pass true only when they need the other case.
         */
        fun toCouponForcomPage(couponId: Int, uncertain: Boolean = false): NavDirections = NavGraphDirections.toCouponForcomPage(couponId,uncertain)
        fun toCouponPage(couponId: Int): NavDirections = NavGraphDirections.toCouponPage(couponId)
        fun toHomePage(): NavDirections = NavGraphDirections.toHomePage()
        fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()
        fun toPersonalDataPage(): NavDirections = NavGraphDirections.toPersonalDataPage()
        fun toBarcodeScanner(): NavDirections = NavGraphDirections.toBarcodeScanner()
        fun toOfferDeeplinkPage(productId: String): NavDirections = NavGraphDirections.toOfferDeeplinkPage(productId)
        fun toOfferPage(offerProduct: OfferProduct): NavDirections = NavGraphDirections.toOfferPage(offerProduct)
        /**
         * With no argument the redirect is null, so toLoginPage() forwards null rather than any
         * redirect target.
         */
        fun toLoginPage(redirect: NavRedirect? = null): NavDirections = NavGraphDirections.toLoginPage(redirect)
        fun toMyAccountPage(): NavDirections = NavGraphDirections.toMyAccountPage()
        fun actionGlobalInboxPage(): NavDirections = NavGraphDirections.actionGlobalInboxPage()
        fun actionGlobalInboxArticlePage(messageId: Long): NavDirections =
            NavGraphDirections.actionGlobalInboxArticlePage(messageId)
        /**
         * source is required, and args is nullable with no default, so callers that have no extra
         * report arguments must pass null explicitly.
         */
        fun toReportErrorDialog(source: ErrorSource, args: ReportAdditionalArgs?): NavDirections =
            NavGraphDirections.toReportErrorDialog(source, args)
        /**
         * showLoginButton defaults to true, so toRegistrationErrorDialog(text) forwards (text,
         * true), and a caller must pass false to get the other value.
         */
        fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true): NavDirections =
            NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)
        fun toRegistrationNumberPage(): NavDirections = NavGraphDirections.toRegistrationNumberPage()
        /**
         * The caller's array reference is forwarded as is, with no copy made here. screenType is
         * nullable with no default, so it must always be given, even as null.
         */
        fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?): NavDirections =
            NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

        fun toDialogPasswordChanged(): NavDirections = NavGraphDirections.toDialogPasswordChanged()
    }
}
