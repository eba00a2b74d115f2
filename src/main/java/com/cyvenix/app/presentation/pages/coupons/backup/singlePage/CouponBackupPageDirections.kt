/*
 * Lists every navigation action that can start from the coupon backup page, each returning a
 * NavDirections object. Every function passes its arguments unchanged to the matching
 * NavGraphDirections function, so the routes and their argument bundles are defined in one shared
 * place. Default values here match those of the shared functions, which lets callers leave out
 * optional arguments in the same way.
 */
package com.cyvenix.app.presentation.pages.coupons.backup.singlePage

import androidx.navigation.NavDirections
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems

/**
 * The private constructor means the functions are only reached through the companion object.
 */
class CouponBackupPageDirections private constructor() {
    companion object {
        fun actionTest(): NavDirections = NavGraphDirections.actionTest()

        fun toSelectShop(source: AnalyticsDictionary): NavDirections = NavGraphDirections.toSelectShop(source)

        /**
         * With no argument, the recipes page opens on RecipesMenuItems.ALL.
         */
        fun toRecipesPage(
            category: RecipesMenuItems = RecipesMenuItems.ALL,
        ): NavDirections = NavGraphDirections.toRecipesPage(category)

        fun toCouponList(): NavDirections = NavGraphDirections.toCouponList()

        fun toCouponListForcom(): NavDirections = NavGraphDirections.toCouponListForcom()

        fun toCouponListBackup(): NavDirections = NavGraphDirections.toCouponListBackup()

        fun toLoyaltyCard(): NavDirections = NavGraphDirections.toLoyaltyCard()

        fun toOfferList(): NavDirections = NavGraphDirections.toOfferList()

        fun toProgressBarDetails(progressBarId: String): NavDirections =
            NavGraphDirections.toProgressBarDetails(progressBarId)

        fun toNewspaper(): NavDirections = NavGraphDirections.toNewspaper()

        /**
         * The newspaper id is a Long, while coupon ids elsewhere in this list are Int.
         */
        fun toNewspaperPage(newspaper: Long): NavDirections = NavGraphDirections.toNewspaperPage(newspaper)

        fun toRegulations(): NavDirections = NavGraphDirections.toRegulations()

        fun toRecipePage(recipe: Long): NavDirections = NavGraphDirections.toRecipePage(recipe)

        fun toMyAccountReminder(): NavDirections = NavGraphDirections.toMyAccountReminder()

        fun toReceipts(): NavDirections = NavGraphDirections.toReceipts()

        fun toChangePassword(): NavDirections = NavGraphDirections.toChangePassword()

        /**
         * The hash may be null and is passed on as is.
         */
        fun toResetPassword(hash: String?): NavDirections = NavGraphDirections.toResetPassword(hash)

        fun toReceiptPage(receiptId: String): NavDirections = NavGraphDirections.toReceiptPage(receiptId)

        fun toNewspaperZoomPage(imageId: String): NavDirections = NavGraphDirections.toNewspaperZoomPage(imageId)

        /**
         * This takes the same Int couponId that CouponBackupPageArgs expects, so it is the route
         * that opens this page for a given coupon.
         */
        fun toCouponBackupPage(couponId: Int): NavDirections = NavGraphDirections.toCouponBackupPage(couponId)

        /**
         * The uncertain flag defaults to false, so a plain call opens the coupon without it.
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

        fun toOfferPage(offerProduct: OfferProduct): NavDirections = NavGraphDirections.toOfferPage(offerProduct)

        /**
         * By default no redirect is given, so the login page gets null as its target.
         */
        fun toLoginPage(redirect: NavRedirect? = null): NavDirections = NavGraphDirections.toLoginPage(redirect)

        fun toMyAccountPage(): NavDirections = NavGraphDirections.toMyAccountPage()

        fun actionGlobalInboxPage(): NavDirections = NavGraphDirections.actionGlobalInboxPage()

        fun actionGlobalInboxArticlePage(messageId: Long): NavDirections =
            NavGraphDirections.actionGlobalInboxArticlePage(messageId)

        /**
         * Callers must always pass the args parameter, even though it may be null, because it has
         * no default.
         */
        fun toReportErrorDialog(
            source: ErrorSource,
            args: ReportAdditionalArgs?,
        ): NavDirections = NavGraphDirections.toReportErrorDialog(source, args)

        /**
         * The login button is shown unless the caller passes false.
         */
        fun toRegistrationErrorDialog(
            errorText: String,
            showLoginButton: Boolean = true,
        ): NavDirections = NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)

        fun toRegistrationNumberPage(): NavDirections = NavGraphDirections.toRegistrationNumberPage()

        /**
         * The product codes are passed as an Array so they can go into the argument bundle;
         * screenType may be null.
         */
        fun toOfferProductCodePage(
            productCodes: Array<String>,
            screenType: String?,
        ): NavDirections = NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

        fun toDialogPasswordChanged(): NavDirections = NavGraphDirections.toDialogPasswordChanged()
    }
}
