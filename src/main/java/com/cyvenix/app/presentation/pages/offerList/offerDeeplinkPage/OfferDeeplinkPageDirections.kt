/*
 * Gives the offer deeplink page a local set of navigation calls. Each function in the companion
 * passes its arguments unchanged to the NavGraphDirections function with the same name and returns
 * that result. Some functions add default arguments, so callers here can leave those values out.
 * The private constructor means the class is never created, so every call goes through the
 * companion.
 */
package com.cyvenix.app.presentation.pages.offerList.offerDeeplinkPage

import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems

/**
 * The private constructor blocks instances. Callers use the functions directly, for example
 * OfferDeeplinkPageDirections.toOfferPage(product).
 */
class OfferDeeplinkPageDirections private constructor() {
    companion object {
        fun actionTest() = NavGraphDirections.actionTest()

        fun toSelectShop(source: AnalyticsDictionary) = NavGraphDirections.toSelectShop(source)

        /**
         * If no category is given, the recipes page gets RecipesMenuItems.ALL.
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
         * The hash can be null and is passed on as null.
         */
        fun toResetPassword(hash: String?) = NavGraphDirections.toResetPassword(hash)

        fun toReceiptPage(receiptId: String) = NavGraphDirections.toReceiptPage(receiptId)

        fun toNewspaperZoomPage(imageId: String) = NavGraphDirections.toNewspaperZoomPage(imageId)

        fun toCouponBackupPage(couponId: Int) = NavGraphDirections.toCouponBackupPage(couponId)

        /**
         * uncertain is false unless the caller sets it, so toCouponForcomPage(5) passes 5 and
         * false.
         */
        fun toCouponForcomPage(couponId: Int, uncertain: Boolean = false) = NavGraphDirections.toCouponForcomPage(couponId, uncertain)

        fun toCouponPage(couponId: Int) = NavGraphDirections.toCouponPage(couponId)

        fun toHomePage() = NavGraphDirections.toHomePage()

        fun toPrivacyPolicy() = NavGraphDirections.toPrivacyPolicy()

        fun toPersonalDataPage() = NavGraphDirections.toPersonalDataPage()

        fun toBarcodeScanner() = NavGraphDirections.toBarcodeScanner()

        /**
         * Takes the product id as a String, the same type OfferDeeplinkPageViewModel.fetchProduct
         * uses to load the offer.
         */
        fun toOfferDeeplinkPage(productId: String) = NavGraphDirections.toOfferDeeplinkPage(productId)

        fun toOfferPage(offerProduct: OfferProduct) = NavGraphDirections.toOfferPage(offerProduct)

        /**
         * With no argument, the redirect passed on is null.
         */
        fun toLoginPage(redirect: NavRedirect? = null) = NavGraphDirections.toLoginPage(redirect)

        fun toMyAccountPage() = NavGraphDirections.toMyAccountPage()

        fun actionGlobalInboxPage() = NavGraphDirections.actionGlobalInboxPage()

        fun actionGlobalInboxArticlePage(messageId: Long) = NavGraphDirections.actionGlobalInboxArticlePage(messageId)

        /**
         * source must be given, but args can be null.
         */
        fun toReportErrorDialog(source: ErrorSource, args: ReportAdditionalArgs?) = NavGraphDirections.toReportErrorDialog(source, args)

        /**
         * showLoginButton is true unless the caller passes false.
         */
        fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true) = NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)

        fun toRegistrationNumberPage() =  NavGraphDirections.toRegistrationNumberPage()

        /**
         * screenType can be null; productCodes cannot.
         */
        fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?) =  NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

        fun toDialogPasswordChanged() = NavGraphDirections.toDialogPasswordChanged()
    }
}
