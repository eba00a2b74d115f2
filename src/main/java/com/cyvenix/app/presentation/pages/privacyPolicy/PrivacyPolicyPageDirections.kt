/*
 * Exposes the navigation actions available from the privacy policy page. Each companion function
 * forwards its arguments unchanged to the matching global action on NavGraphDirections and returns
 * that NavDirections, so callers pass the result to a NavController. Nothing is stored between
 * calls, and the calls can be made in any order.
 */
package com.cyvenix.app.presentation.pages.privacyPolicy

import androidx.navigation.NavDirections
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems

/**
 * The private constructor blocks instances, so the actions are reached only through the companion,
 * for example PrivacyPolicyPageDirections.toHomePage().
 */
class PrivacyPolicyPageDirections private constructor() {
  companion object {
    fun actionTest(): NavDirections = NavGraphDirections.actionTest()

    fun toSelectShop(source: AnalyticsDictionary): NavDirections =
        NavGraphDirections.toSelectShop(source)

    /**
     * With no argument, the recipes page opens with the ALL category, so toRecipesPage() equals
     * toRecipesPage(RecipesMenuItems.ALL).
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
     * A null hash is accepted here and passed on as null; any check on it is left to the receiving
     * destination.
     */
    fun toResetPassword(hash: String?): NavDirections = NavGraphDirections.toResetPassword(hash)

    fun toReceiptPage(receiptId: String): NavDirections =
        NavGraphDirections.toReceiptPage(receiptId)

    fun toNewspaperZoomPage(imageId: String): NavDirections =
        NavGraphDirections.toNewspaperZoomPage(imageId)

    fun toCouponBackupPage(couponId: Int): NavDirections =
        NavGraphDirections.toCouponBackupPage(couponId)

    /**
     * The uncertain flag defaults to false, so toCouponForcomPage(5) builds the same action as
     * toCouponForcomPage(5, false).
     */
    fun toCouponForcomPage(couponId: Int, uncertain: Boolean = false): NavDirections =
        NavGraphDirections.toCouponForcomPage(couponId, uncertain)

    fun toCouponPage(couponId: Int): NavDirections = NavGraphDirections.toCouponPage(couponId)

    fun toHomePage(): NavDirections = NavGraphDirections.toHomePage()

    /**
     * The action itself is built by NavGraphDirections, so this page can target its own
     * destination through the same global action the other pages use.
     */
    fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

    fun toPersonalDataPage(): NavDirections = NavGraphDirections.toPersonalDataPage()

    fun toBarcodeScanner(): NavDirections = NavGraphDirections.toBarcodeScanner()

    fun toOfferDeeplinkPage(productId: String): NavDirections =
        NavGraphDirections.toOfferDeeplinkPage(productId)

    fun toOfferPage(offerProduct: OfferProduct): NavDirections =
        NavGraphDirections.toOfferPage(offerProduct)

    /**
     * Redirect defaults to null, so a plain toLoginPage() carries no NavRedirect for after login.
     */
    fun toLoginPage(redirect: NavRedirect? = null): NavDirections =
        NavGraphDirections.toLoginPage(redirect)

    fun toMyAccountPage(): NavDirections = NavGraphDirections.toMyAccountPage()

    fun actionGlobalInboxPage(): NavDirections = NavGraphDirections.actionGlobalInboxPage()

    fun actionGlobalInboxArticlePage(messageId: Long): NavDirections =
        NavGraphDirections.actionGlobalInboxArticlePage(messageId)

    fun toReportErrorDialog(source: ErrorSource, args: ReportAdditionalArgs?): NavDirections =
        NavGraphDirections.toReportErrorDialog(source, args)

    /**
     * The login button flag defaults to true, so an error dialog built with only errorText is
     * given the flag set to show it.
     */
    fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true):
        NavDirections = NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)

    fun toRegistrationNumberPage(): NavDirections = NavGraphDirections.toRegistrationNumberPage()

    /**
     * The productCodes array reference and the nullable screenType are passed through without
     * copying or checks.
     */
    fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?): NavDirections =
        NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

    fun toDialogPasswordChanged(): NavDirections = NavGraphDirections.toDialogPasswordChanged()
  }
}
