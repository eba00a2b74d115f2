/*
 * Builds the navigation actions that screens pass to the navigation library: each companion
 * factory returns a NavDirections that pairs a resource action id with a Bundle of arguments.
 * Actions without arguments use ActionOnlyNavDirections, whose Bundle is empty. Actions with
 * arguments wrap their values in a private data class whose arguments getter fills a new Bundle on
 * every read, so changes to one Bundle never reach another. Argument keys are fixed strings that
 * the receiving destination must read back under the same names. Object arguments are stored as
 * Parcelable if their declared class implements it, otherwise as Serializable, and three of the
 * classes throw UnsupportedOperationException when neither applies.
 */
package com.cyvenix.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems
import java.io.Serializable

/**
 * Этот класс содержит все действия в графе навигации.
 */
class NavGraphDirections private constructor() {
  
  /**
   * The private constructor means this companion is the only way to obtain directions. Callers see
   * only the NavDirections interface, so the concrete classes below can change without touching
   * call sites.
   */
  companion object {
    /**
     * Parameterless factories build a new ActionOnlyNavDirections on each call. The action id must
     * exist in the generated R class, or this file fails to compile.
     */
    fun actionTest(): NavDirections = ActionOnlyNavDirections(R.id.action_test)
    
    fun toSelectShop(source: AnalyticsDictionary): NavDirections = ToSelectShop(source)
    
    /**
     * Callers see this default, not the one on ToRecipesPage, because the factory always passes
     * category explicitly. If one default changes, change the other too.
     */
    fun toRecipesPage(category: RecipesMenuItems = RecipesMenuItems.ALL): NavDirections =
        ToRecipesPage(category)
    
    fun toCouponList(): NavDirections = ActionOnlyNavDirections(R.id.toCouponList)
    
    fun toCouponListForcom(): NavDirections = ActionOnlyNavDirections(R.id.toCouponListForcom)
    
    fun toCouponListBackup(): NavDirections = ActionOnlyNavDirections(R.id.toCouponListBackup)
    
    fun toLoyaltyCard(): NavDirections = ActionOnlyNavDirections(R.id.toLoyaltyCard)
    
    fun toOfferList(): NavDirections = ActionOnlyNavDirections(R.id.toOfferList)
    
    fun toProgressBarDetails(progressBarId: String): NavDirections =
        ToProgressBarDetails(progressBarId)
    
    fun toNewspaper(): NavDirections = ActionOnlyNavDirections(R.id.toNewspaper)
    
    /**
     * @param newspaper идентификатор газеты
     */
    fun toNewspaperPage(newspaper: Long): NavDirections = ToNewspaperPage(newspaper)
    
    fun toRegulations(): NavDirections = ActionOnlyNavDirections(R.id.toRegulations)
    
    /**
     * @param recipe идентификатор рецепта
     */
    fun toRecipePage(recipe: Long): NavDirections = ToRecipePage(recipe)
    
    fun toMyAccountReminder(): NavDirections = ActionOnlyNavDirections(R.id.toMyAccountReminder)
    
    fun toReceipts(): NavDirections = ActionOnlyNavDirections(R.id.toReceipts)
    
    fun toChangePassword(): NavDirections = ActionOnlyNavDirections(R.id.toChangePassword)
    
    /**
     * The hash may be null, and a null is stored under the "hash" key rather than left out. The
     * reader therefore finds the key present either way.
     */
    fun toResetPassword(hash: String?): NavDirections = ToResetPassword(hash)
    
    /**
     * @param receiptId идентификатор чека
     */
    fun toReceiptPage(receiptId: String): NavDirections = ToReceiptPage(receiptId)
    
    fun toNewspaperZoomPage(imageId: String): NavDirections = ToNewspaperZoomPage(imageId)
    
    /**
     * @param couponId идентификатор купона
     */
    fun toCouponBackupPage(couponId: Int): NavDirections = ToCouponBackupPage(couponId)
    
    /**
     * @param couponId идентификатор купона
     * @param uncertain Является ли описание купона недостоверным.
     */
    fun toCouponForcomPage(couponId: Int, uncertain: Boolean = false): NavDirections =
        ToCouponForcomPage(couponId, uncertain)
    
    /**
     * @param couponId идентификатор купона
     */
    fun toCouponPage(couponId: Int): NavDirections = ToCouponPage(couponId)
    
    fun toHomePage(): NavDirections = ActionOnlyNavDirections(R.id.toHomePage)
    
    fun toPrivacyPolicy(): NavDirections = ActionOnlyNavDirections(R.id.toPrivacyPolicy)
    
    fun toPersonalDataPage(): NavDirections = ActionOnlyNavDirections(R.id.toPersonalDataPage)
    
    fun toBarcodeScanner(): NavDirections = ActionOnlyNavDirections(R.id.toBarcodeScanner)
    
    /**
     * @param productId идентификатор продукта
     */
    fun toOfferDeeplinkPage(productId: String): NavDirections = ToOfferDeeplinkPage(productId)
    
    /**
     * @param offerProduct товар, из которого формируется страница
     */
    fun toOfferPage(offerProduct: OfferProduct): NavDirections = ToOfferPage(offerProduct)
    
    /**
     * A null redirect (the default) still writes a "redirect" entry, holding null.
     */
    fun toLoginPage(redirect: NavRedirect? = null): NavDirections = ToLoginPage(redirect)
    
    fun toMyAccountPage(): NavDirections = ActionOnlyNavDirections(R.id.toMyAccountPage)
    
    fun actionGlobalInboxPage(): NavDirections = ActionOnlyNavDirections(R.id.action_global_inboxPage)
    
    /**
     * @param messageId идентификатор сообщения из почтового ящика
     */
    fun actionGlobalInboxArticlePage(messageId: Long): NavDirections =
        ActionGlobalInboxArticlePage(messageId)
    
    /**
     * @param source источник
     * @param args дополнительные аргументы
     */
    fun toReportErrorDialog(source: ErrorSource, args: ReportAdditionalArgs?): NavDirections =
        ToReportErrorDialog(source, args)
    
    /**
     * @param errorText текст ошибки
     * @param showLoginButton true, если нужно отобразить кнопку входа.
     */
    fun toRegistrationErrorDialog(errorText: String, showLoginButton: Boolean = true): NavDirections =
        ToRegistrationErrorDialog(errorText, showLoginButton)
    
    fun toRegistrationNumberPage(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationNumberPage)
    
    /**
     * @param productCodes массив кодов продуктов для отображения
     */
    fun toOfferProductCodePage(productCodes: Array<String>, screenType: String?): NavDirections =
        ToOfferProductCodePage(productCodes, screenType)
    
    fun toDialogPasswordChanged(): NavDirections = ActionOnlyNavDirections(R.id.toDialogPasswordChanged)
  }
  
  /**
   * Because these are data classes, two directions built from equal arguments compare equal and
   * hash alike. Their actionId is fixed per class, so only the constructor values tell instances
   * apart.
   */
  private data class ToSelectShop(
    val source: AnalyticsDictionary
  ) : NavDirections {
    /**
     * This is stored as a backing field on each instance. The value never varies, so reading it
     * has no cost beyond the field access.
     */
    override val actionId: Int = R.id.toSelectShop
    
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime object, so every value of this type
        // takes the same branch. Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsDictionary::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticsDictionary::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          // This branch runs only when the declared type implements neither interface. In that
          // case, reading arguments throws before any navigation happens.
          throw UnsupportedOperationException(AnalyticsDictionary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * RecipesMenuItems has an ALL value, so it is an enum, and enums are Serializable. With no else
   * branch, a type that is neither Parcelable nor Serializable would return an empty Bundle
   * instead of throwing.
   */
  private data class ToRecipesPage(
    val category: RecipesMenuItems = RecipesMenuItems.ALL
  ) : NavDirections {
    override val actionId: Int = R.id.toRecipesPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RecipesMenuItems::class.java)) {
          result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipesMenuItems::class.java)) {
          result.putSerializable("category", this.category as Serializable)
        }
        return result
      }
  }

  /**
   * The id is put as a plain string, so an empty string passes through unchanged.
   */
  private data class ToProgressBarDetails(
    val progressBarId: String
  ) : NavDirections {
    override val actionId: Int = R.id.toProgressBarDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("progressBarId", this.progressBarId)
        return result
      }
  }

  /**
   * The Long goes in through putLong, so it stays a 64-bit primitive. Reading it with getInt under
   * the same key would not return this value.
   */
  private data class ToNewspaperPage(
    val newspaper: Long
  ) : NavDirections {
    override val actionId: Int = R.id.toNewspaperPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("newspaper", this.newspaper)
        return result
      }
  }

  private data class ToRecipePage(
    val recipe: Long
  ) : NavDirections {
    override val actionId: Int = R.id.toRecipePage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("recipe", this.recipe)
        return result
      }
  }

  /**
   * The nullable hash is passed straight to putString. Bundle accepts a null String value.
   */
  private data class ToResetPassword(
    val hash: String?
  ) : NavDirections {
    override val actionId: Int = R.id.toResetPassword

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("hash", this.hash)
        return result
      }
  }

  /**
   * Same pattern as ToProgressBarDetails. The destination reads the receipt id back as a string
   * under "receiptId".
   */
  private data class ToReceiptPage(
    val receiptId: String
  ) : NavDirections {
    override val actionId: Int = R.id.toReceiptPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("receiptId", this.receiptId)
        return result
      }
  }

  private data class ToNewspaperZoomPage(
    val imageId: String
  ) : NavDirections {
    override val actionId: Int = R.id.toNewspaperZoomPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("imageId", this.imageId)
        return result
      }
  }

  /**
   * The coupon id goes in via putInt, so the destination must read an Int, not a Long. The same
   * holds for ToCouponForcomPage and ToCouponPage.
   */
  private data class ToCouponBackupPage(
    val couponId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.toCouponBackupPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("couponId", this.couponId)
        return result
      }
  }

  /**
   * Both values are always written. With the default, the Bundle still holds "uncertain" set to
   * false rather than leaving the key out.
   */
  private data class ToCouponForcomPage(
    val couponId: Int,
    val uncertain: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.toCouponForcomPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("couponId", this.couponId)
        result.putBoolean("uncertain", this.uncertain)
        return result
      }
  }

  private data class ToCouponPage(
    val couponId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.toCouponPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("couponId", this.couponId)
        return result
      }
  }

  /**
   * The product id stays a String here, unlike the numeric ids of newspapers and recipes.
   */
  private data class ToOfferDeeplinkPage(
    val productId: String
  ) : NavDirections {
    override val actionId: Int = R.id.toOfferDeeplinkPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
      }
  }

  /**
   * The whole OfferProduct goes into the Bundle, not an id. When it is Parcelable, only what its
   * own write method saves reaches the destination.
   */
  private data class ToOfferPage(
    val offerProduct: OfferProduct
  ) : NavDirections {
    override val actionId: Int = R.id.toOfferPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OfferProduct::class.java)) {
          result.putParcelable("offerProduct", this.offerProduct as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OfferProduct::class.java)) {
          result.putSerializable("offerProduct", this.offerProduct as Serializable)
        } else {
          throw UnsupportedOperationException(OfferProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToLoginPage(
    val redirect: NavRedirect? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toLoginPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NavRedirect::class.java)) {
          // The safe cast turns a null redirect into a null Parcelable, so putParcelable stores
          // null without throwing. A non-null redirect is cast normally, because the check above
          // already matched its declared class.
          result.putParcelable("redirect", this.redirect as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavRedirect::class.java)) {
          result.putSerializable("redirect", this.redirect as? Serializable)
        }
        return result
      }
  }

  private data class ActionGlobalInboxArticlePage(
    val messageId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_inboxArticlePage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("messageId", this.messageId)
        return result
      }
  }

  /**
   * The two values are checked in turn. If ReportAdditionalArgs matches neither interface, the
   * exception is thrown after source has already been written, but the partial Bundle is
   * discarded.
   */
  private data class ToReportErrorDialog(
    val source: ErrorSource,
    val args: ReportAdditionalArgs?
  ) : NavDirections {
    override val actionId: Int = R.id.toReportErrorDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ErrorSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ErrorSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(ErrorSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The as? cast lets a null args write a null entry instead of failing the cast. A missing
        // value and an explicit null therefore look the same to the reader: a key holding null.
        if (Parcelable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
          result.putParcelable("args", this.args as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
          result.putSerializable("args", this.args as? Serializable)
        } else {
          throw UnsupportedOperationException(ReportAdditionalArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both values are always written, so the "showLoginButton" key is present even when the default
   * of true applies.
   */
  private data class ToRegistrationErrorDialog(
    val errorText: String,
    val showLoginButton: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.toRegistrationErrorDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("errorText", this.errorText)
        result.putBoolean("showLoginButton", this.showLoginButton)
        return result
      }
  }

  /**
   * Kotlin data classes compare array properties by reference. Two instances holding arrays with
   * the same codes are therefore not equal unless they share one array object.
   */
  private data class ToOfferProductCodePage(
    val productCodes: Array<String>,
    val screenType: String?
  ) : NavDirections {
    override val actionId: Int = R.id.toOfferProductCodePage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The array reference is handed to the Bundle without a copy here. Changing the caller's
        // array before navigation happens can therefore change what the destination receives.
        result.putStringArray("productCodes", this.productCodes)
        // A null screenType is written as an explicit null under "screenType".
        result.putString("screenType", this.screenType)
        return result
      }
  }
}
