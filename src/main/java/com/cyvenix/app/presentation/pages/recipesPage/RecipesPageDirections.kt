/*
 * Lists the navigation destinations reachable from the recipes page, each as a companion function
 * returning the NavDirections built by the NavGraphDirections function of the same name with the
 * same arguments. The class holds no state and adds no logic of its own. Defaults declared here
 * let callers omit those arguments.
 */
package com.cyvenix.app.presentation.pages.recipesPage

import androidx.navigation.NavDirections
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class RecipesPageDirections private constructor() {
  companion object {
    /**
     * Each function below forwards its parameters unchanged to its NavGraphDirections counterpart
     * and returns that result directly.
     */
    fun actionTest(): NavDirections = NavGraphDirections.actionTest()

    fun toSelectShop(source: AnalyticsDictionary): NavDirections =
        NavGraphDirections.toSelectShop(source)

    /**
     * Defaults to ALL, the same value RecipesPageArgs falls back to when the key is absent, so
     * omitting the category here and omitting it from the arguments give the same category.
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
     * hash is nullable and is forwarded as given, including null.
     */
    fun toResetPassword(hash: String?): NavDirections = NavGraphDirections.toResetPassword(hash)

    fun toReceiptPage(receiptId: String): NavDirections = NavGraphDirections.toReceiptPage(receiptId)

    fun toNewspaperZoomPage(imageId: String): NavDirections =
        NavGraphDirections.toNewspaperZoomPage(imageId)

    fun toCouponBackupPage(couponId: Int): NavDirections =
        NavGraphDirections.toCouponBackupPage(couponId)

    /**
     * uncertain defaults to false, so only callers that pass true change it.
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
     * redirect defaults to null, so the login page gets no NavRedirect unless one is supplied.
     */
    fun toLoginPage(redirect: NavRedirect? = null): NavDirections =
        NavGraphDirections.toLoginPage(redirect)

    fun toMyAccountPage(): NavDirections = NavGraphDirections.toMyAccountPage()

    fun actionGlobalInboxPage(): NavDirections = NavGraphDirections.actionGlobalInboxPage()

    fun actionGlobalInboxArticlePage(messageId: Long): NavDirections =
        NavGraphDirections.actionGlobalInboxArticlePage(messageId)

    /**
     * args is nullable but has no default, so callers with no extra report arguments must pass
     * null explicitly.
     */
    fun toReportErrorDialog(source: ErrorSource, args: ReportAdditionalArgs?): NavDirections =
        NavGraphDirections.toReportErrorDialog(source, args)

    /**
     * showLoginButton defaults to true, so callers must pass false to turn it off.
     */
    fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true): NavDirections
        = NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)

    fun toRegistrationNumberPage(): NavDirections = NavGraphDirections.toRegistrationNumberPage()

    /**
     * productCodes is forwarded as given; screenType is nullable with no default, so callers must
     * state null when there is none.
     */
    fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?): NavDirections =
        NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

    fun toDialogPasswordChanged(): NavDirections = NavGraphDirections.toDialogPasswordChanged()
  }
}
