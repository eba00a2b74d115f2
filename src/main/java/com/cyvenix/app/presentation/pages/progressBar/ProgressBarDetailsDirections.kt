/*
 * Exposes a set of navigation actions under this page's name. Each action returns the
 * NavDirections from the NavGraphDirections factory of the same name, called with the same
 * arguments. The file holds no state and checks no input, so calls may come in any order. Its only
 * logic is the default values a few actions supply when the caller omits an argument.
 */
package com.cyvenix.app.presentation.pages.progressBar

import androidx.navigation.NavDirections

import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems

/**
 * The private constructor means the class is never instantiated; callers reach the actions only
 * through the companion object.
 */
class ProgressBarDetailsDirections private constructor() {
companion object {

fun actionTest(): NavDirections = NavGraphDirections.actionTest()

fun toSelectShop(source: AnalyticsDictionary): NavDirections = NavGraphDirections.toSelectShop(source)

/**
 * When no category is given, RecipesMenuItems.ALL is forwarded, so callers without a category get
 * the same directions as passing ALL explicitly.
 */
fun toRecipesPage(category: RecipesMenuItems = RecipesMenuItems.ALL): NavDirections =
    NavGraphDirections.toRecipesPage(category)

fun toCouponList(): NavDirections = NavGraphDirections.toCouponList()

fun toCouponListForcom(): NavDirections = NavGraphDirections.toCouponListForcom()

fun toCouponListBackup(): NavDirections = NavGraphDirections.toCouponListBackup()

fun toLoyaltyCard(): NavDirections = NavGraphDirections.toLoyaltyCard()

fun toOfferList(): NavDirections = NavGraphDirections.toOfferList()

/**
 * The progressBarId string is forwarded without any blank or format check.
 */
fun toProgressBarDetails(progressBarId: String): NavDirections =
    NavGraphDirections.toProgressBarDetails(progressBarId)

fun toNewspaper(): NavDirections = NavGraphDirections.toNewspaper()

fun toNewspaperPage(newspaper: Long): NavDirections = NavGraphDirections.toNewspaperPage(newspaper)

fun toRegulations(): NavDirections = NavGraphDirections.toRegulations()

fun toRecipePage(recipe: Long): NavDirections = NavGraphDirections.toRecipePage(recipe)

fun toMyAccountReminder(): NavDirections = NavGraphDirections.toMyAccountReminder()

fun toReceipts(): NavDirections = NavGraphDirections.toReceipts()

fun toChangePassword(): NavDirections = NavGraphDirections.toChangePassword()

/**
 * The hash may be null and is forwarded as is; any handling of a missing hash is left to
 * NavGraphDirections.
 */
fun toResetPassword(hash: String?): NavDirections =
    NavGraphDirections.toResetPassword(hash)

fun toReceiptPage(receiptId: String): NavDirections = NavGraphDirections.toReceiptPage(receiptId)

fun toNewspaperZoomPage(imageId: String): NavDirections = NavGraphDirections.toNewspaperZoomPage(imageId)

fun toCouponBackupPage(couponId: Int): NavDirections =
    NavGraphDirections.toCouponBackupPage(couponId)

/**
 * The uncertain flag defaults to false, so toCouponForcomPage(5) is the same call as
 * toCouponForcomPage(5, false).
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
 * With no redirect argument, null is forwarded, so the login action carries no NavRedirect.
 */
fun toLoginPage(redirect: NavRedirect? = null): NavDirections = NavGraphDirections.toLoginPage(redirect)

fun toMyAccountPage(): NavDirections = NavGraphDirections.toMyAccountPage()

fun actionGlobalInboxPage(): NavDirections = NavGraphDirections.actionGlobalInboxPage()

fun actionGlobalInboxArticlePage(messageId: Long): NavDirections =
    NavGraphDirections.actionGlobalInboxArticlePage(messageId)

/**
 * The source is required, but args may be null and is forwarded unchanged.
 */
fun toReportErrorDialog(source: ErrorSource, args: ReportAdditionalArgs?): NavDirections =
    NavGraphDirections.toReportErrorDialog(source, args)

/**
 * showLoginButton defaults to true; callers must pass false explicitly for the directions to carry
 * false.
 */
fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true):
    NavDirections = NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)

fun toRegistrationNumberPage(): NavDirections = NavGraphDirections.toRegistrationNumberPage()

/**
 * The productCodes array and the nullable screenType are forwarded in this order without checks;
 * an empty array is passed on as well.
 */
fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?): NavDirections =
    NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

fun toDialogPasswordChanged(): NavDirections = NavGraphDirections.toDialogPasswordChanged()
}
}
