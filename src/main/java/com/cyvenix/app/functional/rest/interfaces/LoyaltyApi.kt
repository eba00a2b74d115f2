/*
 * Retrofit declarations for the loyalty account service: registration and SMS activation, login
 * and logout, password change and reset, card lookup and blocking, coupon activation, counters,
 * receipts, segments and profile edits. Calls returning a bare model surface non-2xx replies as
 * errors, while those wrapped in Response hand them back with their status code. The register,
 * activate, login and SMS authorization paths equal the public URLs listed in
 * LoyaltyAuthInterceptor, so when that interceptor runs they go out without the session header.
 */
package com.cyvenix.app.functional.rest.interfaces

import com.cyvenix.app.functional.rest.models.AuthBaseResponse
import com.cyvenix.app.functional.rest.models.ChangeUserDataResponse
import com.cyvenix.app.functional.rest.models.FetchLoyaltyCardFromNumberResponse
import com.cyvenix.app.functional.rest.models.LoginResponse
import com.cyvenix.app.functional.rest.models.PromotionCountersResponse
import com.cyvenix.app.functional.rest.models.ReceiptsResponse
import com.cyvenix.app.functional.rest.models.RegisterResponse
import com.cyvenix.app.functional.rest.models.RemindPasswordResponse
import com.cyvenix.app.models.changePassForm.ResetPasswordBody
import com.cyvenix.app.models.customer.CurrentCustomerResponse
import com.cyvenix.app.models.loyalty.CodeConfirmation
import com.cyvenix.app.models.loyalty.LoginRequest
import com.cyvenix.app.models.loyalty.LoyaltyCardBody
import com.cyvenix.app.models.loyalty.PhoneNumberBody
import com.cyvenix.app.models.loyalty.ReportCard
import com.cyvenix.app.models.receipts.Receipt
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyApi {

    /**
     * Wrapping in Response delivers non-2xx replies as values instead of errors. Each call builds a
     * new Single.
     */
    @GET("loyalty/v1/customers/current")
    fun getCustomerData(): Single<Response<CurrentCustomerResponse>>

    @POST("loyalty/v1/customers")
    fun registerNewUser(@Body body: HashMap<String, Any?>): Single<RegisterResponse>

    /**
     * Same path as registerNewUser but sent with PUT; the interceptor compares URLs only, so this
     * call is public too.
     */
    @PUT("loyalty/v1/customers")
    fun registerUser(@Body body: HashMap<String, Any?>): Single<RegisterResponse>

    @POST("loyalty/v1/customers/activate")
    fun activateBySms(@Body body: CodeConfirmation): Single<Response<AuthBaseResponse>>

    /**
     * Same request as login; only the wrapping in Response differs.
     */
    @POST("loyalty/v1/login")
    fun loginUser(@Body body: LoginRequest): Single<Response<LoginResponse>>

    @POST("loyalty/v1/login")
    fun login(@Body body: LoginRequest): Single<LoginResponse>

    @POST("loyalty/v1/card-number-queries")
    fun fetchLoyaltyCardFromNumber(@Body body: LoyaltyCardBody): Single<Response<FetchLoyaltyCardFromNumberResponse>>

    /**
     * Suspending call that returns the Response directly; a null tag leaves the If-Match header
     * out.
     */
    @DELETE("loyalty/v1/customers/current")
    suspend fun removeAccount(@Header("If-Match") tag: String?): Response<ResponseBody>

    /**
     * cardNumber fills {CardNumber} and is URL-encoded by Retrofit before the request is sent.
     */
    @POST("loyalty/v1/customers/current/loyalty-cards/{CardNumber}/block")
    fun reportMissingCard(@Path("CardNumber") cardNumber: String, @Body body: ReportCard): Single<Response<AuthBaseResponse>>

    @POST("loyalty/v1/logout")
    fun logout(): Single<AuthBaseResponse>

    /**
     * Sent as form-encoded fields NewPassword and OldPassword, not as a JSON body.
     */
    @FormUrlEncoded
    @POST("loyalty/v1/customers/current/password")
    fun changePassword(@Field("NewPassword") newPassword: String, @Field("OldPassword") oldPassword: String): Single<Response<AuthBaseResponse>>

    @POST("loyalty/v1/customers/retrieve-password")
    fun remindPassword(@Body body: HashMap<String, String?>): Single<Response<RemindPasswordResponse>>

    @POST("loyalty/v1/customers/password")
    fun resetPassword(@Body body: ResetPasswordBody): Single<Response<AuthBaseResponse>>

    /**
     * Retrofit rejects a null couponId when building the request, because path values cannot be
     * null.
     */
    @POST("loyalty/v1/promotions/offers/offer-counters/{CouponId}/activate")
    fun activateCoupon(@Path("CouponId") couponId: String?): Completable

    @POST("loyalty/v1/customers/authorization/sms")
    fun verifyNumberOwnership(@Body body: PhoneNumberBody): Single<Response<AuthBaseResponse>>

    @GET("loyalty/v1/customers/current/counters-values")
    fun promotionCounters(): Single<PromotionCountersResponse>

    @GET("loyalty/v1/customers/current/receipts")
    fun fetchReceipts(@Query("page") page: Int, @Query("page-size") pageSize: Int): Single<ReceiptsResponse>

    @GET("loyalty/v1/customers/current/receipts/{receipt-id}")
    fun fetchReceipt(@Path("receipt-id") receiptId: String): Single<Receipt>

    @PUT("loyalty/v1/customers/current/segments/{segment_id}")
    fun reportClientSegment(@Path("segment_id") segmentId: String): Completable

    /**
     * The leading slash resolves this path from the host root, dropping any path segment of the
     * base URL; If-Match is always sent here.
     */
    @PATCH("/loyalty/v1/customers/current")
    fun changeUserData(@Body hash: HashMap<String, Any?>, @Header("If-Match") tag : String): Single<ChangeUserDataResponse>
}
