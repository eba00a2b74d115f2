/*
 * Lists the navigation targets reachable from the offer page. Each function is a one-line delegate
 * to the function of the same name on NavGraphDirections. The private constructor means the class
 * is used only through its companion functions. Default values declared here apply only to callers
 * of this class, and every argument is passed on explicitly. Each function only builds a
 * NavDirections value; nothing navigates until that value is given to a navigate call.
 */
package com.cyvenix.app.presentation.pages.offerList.offerPage

import androidx.navigation.NavDirections

import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems

/**
 * No instances exist. Callers write OfferPageDirections.toX(), which keeps call sites tied to this
 * page.
 */
class OfferPageDirections private constructor() {
    companion object {
        /**
         * Takes no arguments, so the returned directions carry only the destination.
         */
        fun actionTest(): NavDirections = NavGraphDirections.actionTest()

        fun toSelectShop(source: AnalyticsDictionary): NavDirections =
            NavGraphDirections.toSelectShop(source)

        /**
         * Callers that omit the category get RecipesMenuItems.ALL.
         */
        fun toRecipesPage(category: RecipesMenuItems = RecipesMenuItems.ALL): NavDirections =
            NavGraphDirections.toRecipesPage(category)

        fun toCouponList(): NavDirections = NavGraphDirections.toCouponList()

        fun toCouponListForcom(): NavDirections = NavGraphDirections.toCouponListForcom()

        fun toCouponListBackup(): NavDirections = NavGraphDirections.toCouponListBackup()

        fun toLoyaltyCard(): NavDirections = NavGraphDirections.toLoyaltyCard()

        fun toOfferList(): NavDirections = NavGraphDirections.toOfferList()

        /**
         * The progress bar id is passed through as a String without checks.
         */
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
         * The hash may be null and is forwarded unchanged, so the receiving side must handle a
         * missing value.
         */
        fun toResetPassword(hash: String?): NavDirections = NavGraphDirections.toResetPassword(hash)

        fun toReceiptPage(receiptId: String): NavDirections =
            NavGraphDirections.toReceiptPage(receiptId)

        fun toNewspaperZoomPage(imageId: String): NavDirections =
            NavGraphDirections.toNewspaperZoomPage(imageId)

        fun toCouponBackupPage(couponId: Int): NavDirections =
            NavGraphDirections.toCouponBackupPage(couponId)

        /**
         * Callers that omit uncertain get false.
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

        /**
         * Pairs with OfferPage, whose arguments require a non-null OfferProduct.
         */
        fun toOfferPage(offerProduct: OfferProduct): NavDirections =
            NavGraphDirections.toOfferPage(offerProduct)

        /**
         * Callers that omit redirect get null, meaning no redirect target is passed.
         */
        fun toLoginPage(redirect: NavRedirect? = null): NavDirections =
            NavGraphDirections.toLoginPage(redirect)

        fun toMyAccountPage(): NavDirections = NavGraphDirections.toMyAccountPage()

        fun actionGlobalInboxPage(): NavDirections = NavGraphDirections.actionGlobalInboxPage()

        fun actionGlobalInboxArticlePage(messageId: Long): NavDirections =
            NavGraphDirections.actionGlobalInboxArticlePage(messageId)

        /**
         * The extra args are nullable but have no default, so every caller must pass them, even if
         * only null.
         */
        fun toReportErrorDialog(source: ErrorSource, args: ReportAdditionalArgs?): NavDirections =
            NavGraphDirections.toReportErrorDialog(source, args)

        /**
         * Callers that omit showLoginButton get true.
         */
        fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true): NavDirections =
            NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)

        fun toRegistrationNumberPage(): NavDirections = NavGraphDirections.toRegistrationNumberPage()

        /**
         * Takes the same arguments OfferPage.bind passes straight to NavGraphDirections. There
         * productCodes comes from a list turned into an array, and screenType comes from an
         * analytics parameter title. Here screenType may be null.
         */
        fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?): NavDirections =
            NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

        fun toDialogPasswordChanged(): NavDirections = NavGraphDirections.toDialogPasswordChanged()
    }
}
