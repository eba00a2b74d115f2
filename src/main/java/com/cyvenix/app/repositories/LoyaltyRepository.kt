/*
 * Singleton gateway to the loyalty REST API: most methods forward one request and return its Rx
 * type unchanged, leaving scheduling and subscription to the caller. Promotion counters are
 * instead fetched on the IO scheduler and handed to DataParser. Card-loss reports turn failures
 * into a typed state rather than an error.
 */
package com.cyvenix.app.repositories

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.rest.models.AuthBaseResponse
import com.cyvenix.app.functional.rest.models.FetchLoyaltyCardFromNumberResponse
import com.cyvenix.app.functional.rest.models.RegisterResponse
import com.cyvenix.app.functional.sync.DataParser
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.customer.CurrentCustomerResponse
import com.cyvenix.app.models.loyalty.Counter
import com.cyvenix.app.models.loyalty.Counter_Table
import com.cyvenix.app.models.loyalty.LoginRequest
import com.cyvenix.app.models.loyalty.LoyaltyCardBody
import com.cyvenix.app.models.loyalty.PhoneNumberBody
import com.cyvenix.app.models.loyalty.QueryParameters
import com.cyvenix.app.models.loyalty.RegisterForm
import com.cyvenix.app.models.loyalty.ReportCard
import com.cyvenix.app.models.receipts.Receipt
import com.cyvenix.app.utils.toErrorResponse
import com.raizlabs.android.dbflow.sql.language.SQLite

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import retrofit2.Response

object LoyaltyRepository {

  /**
   * Known card-report failures. An entry matches only when both the HTTP status and the message
   * code equal its pair; UNKNOWN_ERROR is the fallback.
   */
  enum class ReportCardError(val httpCode: Int?, val codeMessage: String?) {
    CARD_NOT_FOUND(404, "CurrentCustomersCardNumberNotFound"),
    REASON_IS_REQUIRED(400, "EmptyReason"),
    UNKNOWN_ERROR(null, null);

    companion object {
      @Throws(IOException::class)
      fun resolve(exception: Throwable): ReportCardError {
        val errorApiResponse = exception.toErrorResponse()
          ?: return UNKNOWN_ERROR

        // A non-numeric status string becomes null, and then matches no entry that has a real
        // code.
        val code = errorApiResponse.httpCode?.toIntOrNull()
        val message = errorApiResponse.messageCode

        // Example: status "404" with message CurrentCustomersCardNumberNotFound gives
        // CARD_NOT_FOUND, while 404 with any other message gives UNKNOWN_ERROR.
        return values()
          .firstOrNull { candidate -> candidate.httpCode == code && candidate.codeMessage == message }
          ?: UNKNOWN_ERROR
      }
    }
  }

  sealed class ReportCardState {
    object Success : ReportCardState()
    data class Error(val error: ReportCardError) : ReportCardState()
  }

  fun verifyNumberOwnership(phoneNumber: PhoneNumberBody): Single<Response<AuthBaseResponse>> {
    return Rest.loyaltyApi.verifyNumberOwnership(phoneNumber)
  }

  fun fetchLoyaltyCardFromNumber(phoneNumber: String, smsCode: String): Single<Response<FetchLoyaltyCardFromNumberResponse>> {

    val value = phoneNumber
    val queryParams = QueryParameters(value, smsCode)
    val loyaltyCardBody = LoyaltyCardBody(queryParams)


    return Rest.loyaltyApi.fetchLoyaltyCardFromNumber(loyaltyCardBody)
  }

  /**
   * Each response goes to DataParser::saveCounters and the result is dropped, so subscribers see
   * only completion or the error.
   */
  fun getPromotionCountersCompletable(): Completable {
    return Rest.loyaltyApi.promotionCounters()
      .subscribeOn(Schedulers.io())
      .map(DataParser::saveCounters)
      .ignoreElement()
  }

  /**
   * Both callbacks are empty, so errors are silently dropped; the returned Disposable is the only
   * way to cancel the request.
   */
  fun getPromotionCounters(): Disposable {
    return getPromotionCountersCompletable().subscribe({ }, { })
  }

  /**
   * Returns null when no Counter row has the coupon's external_id as its id, or when that row's
   * value is null.
   */
  fun getExternaCounterValueFromDb(coupon: Coupon): Int? {

    val value = SQLite.select().from(Counter::class.java)
      .where(Counter_Table.id.eq(coupon.external_id))
      .querySingle()
      ?.value

    return value
  }

  /**
   * isNewUser picks the endpoint. The form is cast to HashMap, which throws ClassCastException if
   * it is another type.
   */
  fun registerUser(form: RegisterForm, isNewUser: Boolean): Single<RegisterResponse> {

    return if (isNewUser) {
      val value = Rest.loyaltyApi.registerNewUser(form as HashMap<String, Any?>)
      value
    } else {
      val value = Rest.loyaltyApi.registerUser(form as HashMap<String, Any?>)
      value
    }

  }

  fun loginUser(loginRequest: LoginRequest) = Rest.loyaltyApi.loginUser(loginRequest)

  fun login(loginRequest: LoginRequest) = Rest.loyaltyApi.login(loginRequest)

  fun fetchReceipt(receiptId: String): Single<Receipt> = Rest.loyaltyApi.fetchReceipt(receiptId)

  fun remindPassword(body: HashMap<String, String?>) = Rest.loyaltyApi.remindPassword(body)

  fun logout() = Rest.loyaltyApi.logout()

  /**
   * ReportCardError.resolve converts failures into an Error state, so callers receive a value
   * instead of an error.
   */
  fun reportMissingCard(cardNumber: String): Single<ReportCardState> =
    Rest.loyaltyApi.reportMissingCard(cardNumber, ReportCard(ReportCard.Reason.LOST))
      .map<ReportCardState> { ReportCardState.Success }
      .onErrorReturn { ReportCardError.resolve(it).let(ReportCardState::Error) }

  fun getUserData(): Single<Response<CurrentCustomerResponse>> {

    return Rest.loyaltyApi.getCustomerData()
  }
}
