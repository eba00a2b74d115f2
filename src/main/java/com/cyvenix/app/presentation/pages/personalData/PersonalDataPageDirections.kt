/*
 * Builds the navigation actions available from the personal data page as NavDirections objects.
 * Two of them are specific to this page: one goes to the login page with an optional redirect
 * argument, and one goes to the regulations page with no arguments. Every other factory passes its
 * arguments unchanged to the matching NavGraphDirections global action. A NavController navigating
 * with a returned object reads its actionId and arguments.
 */
package com.cyvenix.app.presentation.pages.personalData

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
 * The private constructor means the class has no instances, so all access goes through the
 * companion object.
 */
class PersonalDataPageDirections private constructor() {
  /**
   * As a data class, two instances with equal redirect values compare equal.
   */
  private data class ActionPersonalDataPageToLoginPage(
    val redirect: NavRedirect? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_personalDataPage_to_loginPage

    /**
     * The Bundle is rebuilt on every read, and the redirect is stored under the key "redirect". If
     * NavRedirect is Parcelable it is stored with putParcelable, otherwise with putSerializable if
     * it is Serializable, and if it is neither the bundle stays empty.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check looks at the declared class and not the value, so a null redirect is still
      // written into the bundle as null.
      if (Parcelable::class.java.isAssignableFrom(NavRedirect::class.java)) {
        result.putParcelable("redirect", this.redirect as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NavRedirect::class.java)) {
        result.putSerializable("redirect", this.redirect as Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * With the default null redirect, the login page still receives a "redirect" entry whose value
     * is null.
     */
    fun actionPersonalDataPageToLoginPage(redirect: NavRedirect? = null): NavDirections =
        ActionPersonalDataPageToLoginPage(redirect)

    /**
     * ActionOnlyNavDirections carries only the action ID and an empty argument bundle.
     */
    fun actionPersonalDataPageToRegulationsPage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalDataPage_to_regulationsPage)

    /**
     * This and every factory below delegate to the global actions, so they use the global action
     * IDs rather than IDs tied to this page.
     */
    fun actionTest(): NavDirections = NavGraphDirections.actionTest()

    fun toSelectShop(source: AnalyticsDictionary): NavDirections =
        NavGraphDirections.toSelectShop(source)

    /**
     * The category defaults to ALL when none is given.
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
     * The hash may be null, and it is forwarded as it stands.
     */
    fun toResetPassword(hash: String?): NavDirections = NavGraphDirections.toResetPassword(hash)

    fun toReceiptPage(receiptId: String): NavDirections = NavGraphDirections.toReceiptPage(receiptId)

    fun toNewspaperZoomPage(imageId: String): NavDirections =
        NavGraphDirections.toNewspaperZoomPage(imageId)

    fun toCouponBackupPage(couponId: Int): NavDirections =
        NavGraphDirections.toCouponBackupPage(couponId)

    /**
     * The uncertain flag defaults to false.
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
     * This reaches the login page through the global action, unlike
     * actionPersonalDataPageToLoginPage, which uses this page's own action ID; both take the same
     * optional redirect.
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
     * The login button is shown by default unless showLoginButton is passed as false.
     */
    fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true): NavDirections
        = NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)

    fun toRegistrationNumberPage(): NavDirections = NavGraphDirections.toRegistrationNumberPage()

    /**
     * screenType may be null.
     */
    fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?): NavDirections =
        NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

    /**
     * Like the other factories, this only builds the direction; it does not navigate by itself.
     */
    fun toDialogPasswordChanged(): NavDirections = NavGraphDirections.toDialogPasswordChanged()
  }
}
