/*
 * Gives the home page a set of navigation actions, each delegating to the NavGraphDirections
 * function of the same name with the same arguments. The class cannot be instantiated, so callers
 * use the companion functions directly, as in HomePageDirections.toRecipePage(id). Each function
 * returns a NavDirections value for the caller to hand to a navigation controller.
 */
package com.cyvenix.app.presentation.pages.home

import androidx.navigation.NavDirections

import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class HomePageDirections private constructor() {
  companion object {
    /**
     * The ids here are Strings, while recipe, newspaper and message ids below are Long and coupon
     * ids are Int, each passed on unchanged.
     */
    fun toProgressBarDetails(progressBarId: String): NavDirections = NavGraphDirections.toProgressBarDetails(progressBarId)

    fun toRecipePage(recipe: Long): NavDirections = NavGraphDirections.toRecipePage(recipe)

    fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

    fun toPersonalDataPage(): NavDirections = NavGraphDirections.toPersonalDataPage()

    fun toBarcodeScanner(): NavDirections = NavGraphDirections.toBarcodeScanner()

    fun toOfferPage(offerProduct: OfferProduct): NavDirections = NavGraphDirections.toOfferPage(offerProduct)

    /**
     * Called with no argument, this passes a null redirect to NavGraphDirections.toLoginPage.
     */
    fun toLoginPage(redirect: NavRedirect? = null): NavDirections = NavGraphDirections.toLoginPage(redirect)

    fun toMyAccountPage(): NavDirections = NavGraphDirections.toMyAccountPage()

    fun actionGlobalInboxPage(): NavDirections = NavGraphDirections.actionGlobalInboxPage()

    fun actionGlobalInboxArticlePage(messageId: Long): NavDirections = NavGraphDirections.actionGlobalInboxArticlePage(messageId)

    /**
     * The additional args may be null and are passed on unchanged alongside the error source.
     */
    fun toReportErrorDialog(source: ErrorSource, args: ReportAdditionalArgs?): NavDirections = NavGraphDirections.toReportErrorDialog(source, args)

    /**
     * Omitting showLoginButton sends true, so toRegistrationErrorDialog(text) equals
     * toRegistrationErrorDialog(text, true).
     */
    fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true): NavDirections = NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)

    fun toRegistrationNumberPage(): NavDirections = NavGraphDirections.toRegistrationNumberPage()

    /**
     * The product code array and the nullable screen type go to the shared graph exactly as given.
     */
    fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?): NavDirections = NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

    fun toDialogPasswordChanged(): NavDirections = NavGraphDirections.toDialogPasswordChanged()

    fun actionTest(): NavDirections = NavGraphDirections.actionTest()

    fun toSelectShop(source: AnalyticsDictionary): NavDirections = NavGraphDirections.toSelectShop(source)

    /**
     * Without a category argument, the recipes page is requested with RecipesMenuItems.ALL.
     */
    fun toRecipesPage(category: RecipesMenuItems = RecipesMenuItems.ALL): NavDirections = NavGraphDirections.toRecipesPage(category)

    fun toCouponList(): NavDirections = NavGraphDirections.toCouponList()

    fun toCouponListForcom(): NavDirections = NavGraphDirections.toCouponListForcom()

    fun toCouponListBackup(): NavDirections = NavGraphDirections.toCouponListBackup()

    fun toLoyaltyCard(): NavDirections = NavGraphDirections.toLoyaltyCard()

    fun toOfferList(): NavDirections = NavGraphDirections.toOfferList()

    fun toNewspaper(): NavDirections = NavGraphDirections.toNewspaper()

    fun toNewspaperPage(newspaper: Long): NavDirections = NavGraphDirections.toNewspaperPage(newspaper)

    fun toRegulations(): NavDirections = NavGraphDirections.toRegulations()

    fun toMyAccountReminder(): NavDirections = NavGraphDirections.toMyAccountReminder()

    fun toReceipts(): NavDirections = NavGraphDirections.toReceipts()

    fun toChangePassword(): NavDirections = NavGraphDirections.toChangePassword()

    /**
     * A null hash is allowed and is forwarded as is.
     */
    fun toResetPassword(hash: String?): NavDirections = NavGraphDirections.toResetPassword(hash)

    fun toReceiptPage(receiptId: String): NavDirections = NavGraphDirections.toReceiptPage(receiptId)

    fun toNewspaperZoomPage(imageId: String): NavDirections = NavGraphDirections.toNewspaperZoomPage(imageId)

    fun toCouponBackupPage(couponId: Int): NavDirections = NavGraphDirections.toCouponBackupPage(couponId)

    /**
     * uncertain defaults to false, so toCouponForcomPage(5) builds the same directions as
     * toCouponForcomPage(5, false).
     */
    fun toCouponForcomPage(couponId: Int, uncertain: Boolean = false): NavDirections = NavGraphDirections.toCouponForcomPage(couponId, uncertain)

    fun toCouponPage(couponId: Int): NavDirections = NavGraphDirections.toCouponPage(couponId)

    fun toHomePage(): NavDirections = NavGraphDirections.toHomePage()

    fun toOfferDeeplinkPage(productId: String): NavDirections = NavGraphDirections.toOfferDeeplinkPage(productId)
  }
}
