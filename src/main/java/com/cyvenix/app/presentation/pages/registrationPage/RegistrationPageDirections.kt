/*
 * Builds NavDirections for every destination reachable from the registration page. Seven actions
 * wrap page-local action ids in ActionOnlyNavDirections with no arguments. The remaining methods,
 * actionTest included, pass straight through to NavGraphDirections with the same parameters and
 * defaults, so global destinations can also be reached through this class. The private constructor
 * and companion object make it a holder of static factories; each call returns a fresh
 * NavDirections to hand to navigation.
 */
package com.cyvenix.app.presentation.pages.registrationPage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems

/**
 * Never instantiated; all factories live in the companion object.
 */
class RegistrationPageDirections private constructor() {
  companion object {
    /**
     * Carries only the action id, so the target destination receives an empty argument set.
     */
    fun actionRegistrationPageToRegisterNumberPage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationPage_to_registerNumberPage)

    fun actionRegistrationPageToMyAccountPage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationPage_to_myAccountPage)

    fun actionRegistrationPageToRegulationsPage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationPage_to_regulationsPage)

    fun actionRegistrationPageToPrivacyPolicy(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationPage_to_privacyPolicy)

    fun actionRegistrationPageToInformationObligationPage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationPage_to_informationObligationPage)

    fun actionRegistrationPageToSudePage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registrationPage_to_sudePage)

    /**
     * Uses a page-local action id, a separate route from the global toHomePage further down.
     */
    fun actionToHomeAfterRegistration(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_home_after_registration)

    /**
     * Delegates to the graph-wide factory instead of a local action id, like every method after
     * it.
     */
    fun actionTest(): NavDirections = NavGraphDirections.actionTest()

    fun toSelectShop(source: AnalyticsDictionary): NavDirections =
        NavGraphDirections.toSelectShop(source)

    /**
     * A caller that omits the category gets RecipesMenuItems.ALL.
     */
    fun toRecipesPage(category: RecipesMenuItems = RecipesMenuItems.ALL): NavDirections =
        NavGraphDirections.toRecipesPage(category)

    fun toCouponList(): NavDirections = NavGraphDirections.toCouponList()

    fun toCouponListForcom(): NavDirections = NavGraphDirections.toCouponListForcom()

    fun toCouponListBackup(): NavDirections = NavGraphDirections.toCouponListBackup()

    fun toLoyaltyCard(): NavDirections = NavGraphDirections.toLoyaltyCard()

    fun toOfferList(): NavDirections = NavGraphDirections.toOfferList()

    /**
     * The id string is passed through unchanged as the destination's argument.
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
     * A null hash is forwarded as is; this method applies no default or check.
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

    /**
     * Unlike toCouponForcomPage, this takes only the coupon id.
     */
    fun toCouponPage(couponId: Int): NavDirections = NavGraphDirections.toCouponPage(couponId)

    fun toHomePage(): NavDirections = NavGraphDirections.toHomePage()

    fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

    fun toPersonalDataPage(): NavDirections = NavGraphDirections.toPersonalDataPage()

    fun toBarcodeScanner(): NavDirections = NavGraphDirections.toBarcodeScanner()

    fun toOfferDeeplinkPage(productId: String): NavDirections =
        NavGraphDirections.toOfferDeeplinkPage(productId)

    /**
     * Hands the OfferProduct object itself to the global factory as the destination argument.
     */
    fun toOfferPage(offerProduct: OfferProduct): NavDirections =
        NavGraphDirections.toOfferPage(offerProduct)

    /**
     * Leaving out redirect passes null to the login page.
     */
    fun toLoginPage(redirect: NavRedirect? = null): NavDirections =
        NavGraphDirections.toLoginPage(redirect)

    fun toMyAccountPage(): NavDirections = NavGraphDirections.toMyAccountPage()

    fun actionGlobalInboxPage(): NavDirections = NavGraphDirections.actionGlobalInboxPage()

    fun actionGlobalInboxArticlePage(messageId: Long): NavDirections =
        NavGraphDirections.actionGlobalInboxArticlePage(messageId)

    /**
     * The additional args may be null, while the error source is required.
     */
    fun toReportErrorDialog(source: ErrorSource, args: ReportAdditionalArgs?): NavDirections =
        NavGraphDirections.toReportErrorDialog(source, args)

    /**
     * showLoginButton defaults to true, so only callers that pass false hide the login option.
     */
    fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true):
        NavDirections = NavGraphDirections.toRegistrationErrorDialog(errorText,
                showLoginButton)

    fun toRegistrationNumberPage(): NavDirections =
        NavGraphDirections.toRegistrationNumberPage()

    /**
     * Both values are forwarded unchanged; screenType may be null, while the code array is
     * required.
     */
    fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?): NavDirections =
        NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

    /**
     * Takes no arguments and only forwards to the global factory, like the other parameterless
     * methods here.
     */
    fun toDialogPasswordChanged(): NavDirections = NavGraphDirections.toDialogPasswordChanged()
  }
}
