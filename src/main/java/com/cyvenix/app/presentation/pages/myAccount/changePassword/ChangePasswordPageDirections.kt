/*
 * Exposes, from the change-password page, a set of navigation actions that each forward unchanged
 * to the identically named function of NavGraphDirections and return its NavDirections. No state
 * is kept and no argument is checked or transformed here, so every value, including null, reaches
 * NavGraphDirections as given. Callers pass the result to a NavController; the destinations and
 * how they handle arguments are defined by NavGraphDirections, so changing a route there changes
 * what these functions return.
 */
package com.cyvenix.app.presentation.pages.myAccount.changePassword

import androidx.navigation.NavDirections
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems

/**
 * The private constructor keeps the class from being instantiated; its functions are reached only
 * through the companion object, as in ChangePasswordPageDirections.toHomePage().
 */
class ChangePasswordPageDirections private constructor() {
  companion object {
    public fun actionTest(): NavDirections =
        NavGraphDirections.actionTest()

    public fun toSelectShop(source: AnalyticsDictionary): NavDirections =
        NavGraphDirections.toSelectShop(source)

    /**
     * Calling toRecipesPage() with no argument passes RecipesMenuItems.ALL explicitly, so this
     * default applies whatever NavGraphDirections declares for itself.
     */
    public fun toRecipesPage(category: RecipesMenuItems = RecipesMenuItems.ALL): NavDirections =
        NavGraphDirections.toRecipesPage(category)

    public fun toCouponList(): NavDirections = NavGraphDirections.toCouponList()

    public fun toCouponListForcom(): NavDirections = NavGraphDirections.toCouponListForcom()

    public fun toCouponListBackup(): NavDirections = NavGraphDirections.toCouponListBackup()

    public fun toLoyaltyCard(): NavDirections = NavGraphDirections.toLoyaltyCard()

    public fun toOfferList(): NavDirections = NavGraphDirections.toOfferList()

    public fun toProgressBarDetails(progressBarId: String): NavDirections =
        NavGraphDirections.toProgressBarDetails(progressBarId)

    public fun toNewspaper(): NavDirections = NavGraphDirections.toNewspaper()

    public fun toNewspaperPage(newspaper: Long): NavDirections =
        NavGraphDirections.toNewspaperPage(newspaper)

    public fun toRegulations(): NavDirections = NavGraphDirections.toRegulations()

    public fun toRecipePage(recipe: Long): NavDirections = NavGraphDirections.toRecipePage(recipe)

    public fun toMyAccountReminder(): NavDirections = NavGraphDirections.toMyAccountReminder()

    public fun toReceipts(): NavDirections = NavGraphDirections.toReceipts()

    public fun toChangePassword(): NavDirections = NavGraphDirections.toChangePassword()

    /**
     * hash is nullable and handed on as is, so a null hash is an accepted call here.
     */
    public fun toResetPassword(hash: String?): NavDirections =
        NavGraphDirections.toResetPassword(hash)

    public fun toReceiptPage(receiptId: String): NavDirections =
        NavGraphDirections.toReceiptPage(receiptId)

    public fun toNewspaperZoomPage(imageId: String): NavDirections =
        NavGraphDirections.toNewspaperZoomPage(imageId)

    public fun toCouponBackupPage(couponId: Int): NavDirections =
        NavGraphDirections.toCouponBackupPage(couponId)

    /**
     * uncertain defaults to false, so toCouponForcomPage(5) is the same as toCouponForcomPage(5,
     * false).
     */
    public fun toCouponForcomPage(couponId: Int, uncertain: Boolean = false): NavDirections =
        NavGraphDirections.toCouponForcomPage(couponId, uncertain)

    public fun toCouponPage(couponId: Int): NavDirections = NavGraphDirections.toCouponPage(couponId)

    public fun toHomePage(): NavDirections = NavGraphDirections.toHomePage()

    public fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

    public fun toPersonalDataPage(): NavDirections = NavGraphDirections.toPersonalDataPage()

    public fun toBarcodeScanner(): NavDirections = NavGraphDirections.toBarcodeScanner()

    public fun toOfferDeeplinkPage(productId: String): NavDirections =
        NavGraphDirections.toOfferDeeplinkPage(productId)

    public fun toOfferPage(offerProduct: OfferProduct): NavDirections =
        NavGraphDirections.toOfferPage(offerProduct)

    /**
     * Omitting redirect passes an explicit null NavRedirect to NavGraphDirections.toLoginPage.
     */
    public fun toLoginPage(redirect: NavRedirect? = null): NavDirections =
        NavGraphDirections.toLoginPage(redirect)

    public fun toMyAccountPage(): NavDirections = NavGraphDirections.toMyAccountPage()

    public fun actionGlobalInboxPage(): NavDirections = NavGraphDirections.actionGlobalInboxPage()

    public fun actionGlobalInboxArticlePage(messageId: Long): NavDirections =
        NavGraphDirections.actionGlobalInboxArticlePage(messageId)

    /**
     * Both arguments must be given positionally; args may be null, but source may not.
     */
    public fun toReportErrorDialog(source: ErrorSource, args: ReportAdditionalArgs?): NavDirections
        = NavGraphDirections.toReportErrorDialog(source, args)

    /**
     * showLoginButton defaults to true, so only an explicit false changes it.
     */
    public fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true):
        NavDirections = NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)

    public fun toRegistrationNumberPage(): NavDirections =
        NavGraphDirections.toRegistrationNumberPage()

    /**
     * productCodes must be non-null, while screenType may be null; both go on in the same order.
     */
    public fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?):
        NavDirections = NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

    /**
     * Takes no arguments, so the dialog gets nothing from the caller through this route.
     */
    public fun toDialogPasswordChanged(): NavDirections =
        NavGraphDirections.toDialogPasswordChanged()
  }
}
