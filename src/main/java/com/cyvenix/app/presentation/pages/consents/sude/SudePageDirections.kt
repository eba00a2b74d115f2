/*
 * Exposes the navigation graph's global actions as if they belonged to this page. Every function
 * forwards its arguments unchanged to the matching NavGraphDirections factory and returns the
 * resulting NavDirections for a NavController. The private constructor and companion object mean
 * there are no instances, only calls such as SudePageDirections.toHomePage(). Nothing here checks
 * arguments, so ids, nullable values and arrays reach the graph as given.
 */
package com.cyvenix.app.presentation.pages.consents.sude

import androidx.navigation.NavDirections
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems

class SudePageDirections private constructor() {
  companion object {
    fun actionTest(): NavDirections = NavGraphDirections.actionTest()

    fun toSelectShop(source: AnalyticsDictionary): NavDirections = NavGraphDirections.toSelectShop(source)

    /**
     * Kotlin applies the default ALL here, so a call with no argument passes ALL explicitly, and a
     * different default in the graph is never used.
     */
    fun toRecipesPage(category: RecipesMenuItems = RecipesMenuItems.ALL): NavDirections = NavGraphDirections.toRecipesPage(category)

    /**
     * Plain, Forcom and Backup coupon lists each forward to a separate graph action, so choosing
     * the function here picks the destination.
     */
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

    fun toResetPassword(hash: String?): NavDirections = NavGraphDirections.toResetPassword(hash)

    fun toReceiptPage(receiptId: String): NavDirections = NavGraphDirections.toReceiptPage(receiptId)

    fun toNewspaperZoomPage(imageId: String): NavDirections = NavGraphDirections.toNewspaperZoomPage(imageId)

    fun toCouponBackupPage(couponId: Int): NavDirections = NavGraphDirections.toCouponBackupPage(couponId)

    /**
     * uncertain defaults to false here, so toCouponForcomPage(5) forwards (5, false).
     */
    fun toCouponForcomPage(couponId: Int, uncertain: Boolean = false): NavDirections =
        NavGraphDirections.toCouponForcomPage(couponId, uncertain)

    fun toCouponPage(couponId: Int): NavDirections = NavGraphDirections.toCouponPage(couponId)

    fun toHomePage(): NavDirections = NavGraphDirections.toHomePage()

    fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

    fun toPersonalDataPage(): NavDirections = NavGraphDirections.toPersonalDataPage()

    fun toBarcodeScanner(): NavDirections = NavGraphDirections.toBarcodeScanner()

    fun toOfferDeeplinkPage(productId: String): NavDirections = NavGraphDirections.toOfferDeeplinkPage(productId)

    fun toOfferPage(offerProduct: OfferProduct): NavDirections = NavGraphDirections.toOfferPage(offerProduct)

    /**
     * With no argument, redirect is null, so the login page receives no NavRedirect.
     */
    fun toLoginPage(redirect: NavRedirect? = null): NavDirections = NavGraphDirections.toLoginPage(redirect)

    fun toMyAccountPage(): NavDirections = NavGraphDirections.toMyAccountPage()

    /**
     * The inbox actions keep the graph's actionGlobal names rather than the to- prefix used
     * elsewhere; messageId is a Long.
     */
    fun actionGlobalInboxPage(): NavDirections = NavGraphDirections.actionGlobalInboxPage()

    fun actionGlobalInboxArticlePage(messageId: Long): NavDirections =
        NavGraphDirections.actionGlobalInboxArticlePage(messageId)

    fun toReportErrorDialog(source: ErrorSource, args: ReportAdditionalArgs?): NavDirections =
        NavGraphDirections.toReportErrorDialog(source, args)

    /**
     * showLoginButton defaults to true, so toRegistrationErrorDialog("x") forwards ("x", true).
     */
    fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true): NavDirections =
        NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)

    fun toRegistrationNumberPage(): NavDirections = NavGraphDirections.toRegistrationNumberPage()

    fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?): NavDirections =
        NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

    fun toDialogPasswordChanged(): NavDirections = NavGraphDirections.toDialogPasswordChanged()
  }
}
