/*
 * Provides the navigation actions reachable from the report-error dialog as NavDirections objects
 * for a NavController. toReportErrorPage builds a local action whose argument Bundle is assembled
 * on each read of arguments, while every other factory forwards to NavGraphDirections for the
 * graph's global actions with the same parameters. The class cannot be instantiated; callers use
 * only the companion functions.
 */
package com.cyvenix.app.presentation.dialogs

import android.os.Bundle
import android.os.Parcelable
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

class ReportErrorDialogDirections private constructor() {
  /**
   * Pairs the action id with its two arguments; as a data class, two instances with equal source
   * and args compare equal.
   */
  private data class ToReportErrorPage(
    val source: ErrorSource,
    val args: ReportAdditionalArgs?
  ) : NavDirections {
    override val actionId: Int = R.id.toReportErrorPage

    /**
     * The getter builds a fresh Bundle on every access, so changes to one returned Bundle do not
     * affect later reads. The keys "source" and "args" must match the keys the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The checks depend only on declared classes, so one branch is fixed for all calls; the
        // final else throws when ErrorSource is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(ErrorSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ErrorSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(ErrorSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
          // A null args is written as an explicit null, so the "args" key is still present in the
          // Bundle.
          result.putParcelable("args", this.args as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable?)
        } else {
          throw UnsupportedOperationException(ReportAdditionalArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The parameter order here is source then args, the reverse of the ReportErrorDialogArgs
     * constructor.
     */
    fun toReportErrorPage(source: ErrorSource, args: ReportAdditionalArgs?): NavDirections =
        ToReportErrorPage(source, args)

    /**
     * The remaining factories only forward to NavGraphDirections, so their action ids and argument
     * keys are defined there.
     */
    fun actionTest(): NavDirections = NavGraphDirections.actionTest()

    fun toSelectShop(source: AnalyticsDictionary): NavDirections = NavGraphDirections.toSelectShop(source)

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

    fun toNewspaperPage(newspaper: Long): NavDirections = NavGraphDirections.toNewspaperPage(newspaper)

    fun toRegulations(): NavDirections = NavGraphDirections.toRegulations()

    fun toRecipePage(recipe: Long): NavDirections = NavGraphDirections.toRecipePage(recipe)

    fun toMyAccountReminder(): NavDirections = NavGraphDirections.toMyAccountReminder()

    fun toReceipts(): NavDirections = NavGraphDirections.toReceipts()

    fun toChangePassword(): NavDirections = NavGraphDirections.toChangePassword()

    fun toResetPassword(hash: String?): NavDirections = NavGraphDirections.toResetPassword(hash)

    fun toReceiptPage(receiptId: String): NavDirections = NavGraphDirections.toReceiptPage(receiptId)

    fun toNewspaperZoomPage(imageId: String): NavDirections =
        NavGraphDirections.toNewspaperZoomPage(imageId)

    fun toCouponBackupPage(couponId: Int): NavDirections = NavGraphDirections.toCouponBackupPage(couponId)

    /**
     * uncertain defaults to false and is forwarded unchanged along with couponId.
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
     * Omitting redirect forwards null to the login action.
     */
    fun toLoginPage(redirect: NavRedirect? = null): NavDirections =
        NavGraphDirections.toLoginPage(redirect)

    fun toMyAccountPage(): NavDirections = NavGraphDirections.toMyAccountPage()

    fun actionGlobalInboxPage(): NavDirections = NavGraphDirections.actionGlobalInboxPage()

    fun actionGlobalInboxArticlePage(messageId: Long): NavDirections =
        NavGraphDirections.actionGlobalInboxArticlePage(messageId)

    /**
     * This forwards to the graph's global action rather than building a local one with
     * R.id.toReportErrorPage, as toReportErrorPage does.
     */
    fun toReportErrorDialog(source: ErrorSource, args: ReportAdditionalArgs?): NavDirections =
        NavGraphDirections.toReportErrorDialog(source, args)

    /**
     * showLoginButton defaults to true when a Kotlin caller omits it.
     */
    fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true): NavDirections =
        NavGraphDirections.toRegistrationErrorDialog(errorText, showLoginButton)

    fun toRegistrationNumberPage(): NavDirections = NavGraphDirections.toRegistrationNumberPage()

    fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?): NavDirections =
        NavGraphDirections.toOfferProductCodePage(productCodes, screenType)

    fun toDialogPasswordChanged(): NavDirections = NavGraphDirections.toDialogPasswordChanged()
  }
}
