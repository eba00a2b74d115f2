/*
 * Builds the NavDirections objects that the login help screen navigates with: two local actions
 * (to the login page with an optional redirect argument, and to the register-number page), plus a
 * set of global destinations. Every global destination passes its arguments unchanged to
 * NavGraphDirections. Each returned object carries an action id and an argument Bundle.
 */
package com.cyvenix.app.presentation.pages.loginPage.help

import android.os.Bundle
import android.os.Parcelable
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
import java.io.Serializable

/**
 * The private constructor stops instances from being created, so callers use only the companion
 * factories.
 */
class LoginHelpPageDirections private constructor() {
  /**
   * As a data class, equals and hashCode compare only redirect; actionId is a body property and is
   * not part of equality.
   */
  private data class ActionLoginHelpPageToLoginPage(
    val redirect: NavRedirect? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginHelpPage_to_loginPage

    /**
     * A new Bundle is built on every read. The runtime interface check on NavRedirect picks how
     * the value is stored: Parcelable is tested first, so a type that implements both interfaces
     * goes in as Parcelable. If it implements neither, the Bundle stays empty.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NavRedirect::class.java)) {
          // When redirect is null, the cast yields null and the "redirect" key is still stored,
          // with a null value rather than being left out.
          result.putParcelable("redirect", this.redirect as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavRedirect::class.java)) {
          result.putSerializable("redirect", this.redirect as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * The default of null lets callers open the login page with no redirect.
     */
    fun actionLoginHelpPageToLoginPage(redirect: NavRedirect? = null): NavDirections =
        ActionLoginHelpPageToLoginPage(redirect)

    /**
     * This action has no arguments, so ActionOnlyNavDirections carries just the action id with an
     * empty Bundle.
     */
    fun actionLoginHelpPageToRegisterNumberPage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginHelpPage_to_registerNumberPage)

    /**
     * This and the following factories forward to NavGraphDirections with the same arguments in
     * the same order. Any default declared on a parameter here applies when the caller omits that
     * argument, and the value is then passed on explicitly.
     */
    fun actionTest(): NavDirections = NavGraphDirections.actionTest()

    fun toSelectShop(source: AnalyticsDictionary): NavDirections =
        NavGraphDirections.toSelectShop(source)

    /**
     * Omitting category sends RecipesMenuItems.ALL.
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
     * A null hash is forwarded as is; this method does not check it.
     */
    fun toResetPassword(hash: String?): NavDirections = NavGraphDirections.toResetPassword(hash)

    fun toReceiptPage(receiptId: String): NavDirections =
        NavGraphDirections.toReceiptPage(receiptId)

    fun toNewspaperZoomPage(imageId: String): NavDirections =
        NavGraphDirections.toNewspaperZoomPage(imageId)

    fun toCouponBackupPage(couponId: Int): NavDirections =
        NavGraphDirections.toCouponBackupPage(couponId)

    /**
     * The uncertain flag defaults to false here before it is forwarded.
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
     * Unlike actionLoginHelpPageToLoginPage, which uses this page's own action id, this goes
     * through NavGraphDirections.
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
     * showLoginButton defaults to true when the caller gives only errorText.
     */
    fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true): NavDirections
        = NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)

    fun toRegistrationNumberPage(): NavDirections = NavGraphDirections.toRegistrationNumberPage()

    /**
     * The productCodes array reference is forwarded without being copied here, so later changes to
     * the array by the caller are not isolated from it.
     */
    fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?): NavDirections =
        NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

    fun toDialogPasswordChanged(): NavDirections = NavGraphDirections.toDialogPasswordChanged()
  }
}
