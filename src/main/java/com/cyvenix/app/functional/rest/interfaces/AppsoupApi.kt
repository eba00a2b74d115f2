/*
 * Retrofit declarations for the content service: offers, coupons, banners, newspapers, shops,
 * tagged news documents, games, recipes, configuration and bug reports. Paths are resolved against
 * the base URL of the Retrofit instance that creates this interface. Results come as RxJava
 * Observable, Single or Completable, except getImage, which returns a plain Retrofit Call. Query
 * parameters that default to null are left out of the URL when null, so the server then sees no
 * shop_id or limit at all.
 */
package com.cyvenix.app.functional.rest.interfaces

import com.cyvenix.app.functional.rest.models.OfferResponse
import com.cyvenix.app.models.BannersResponse
import com.cyvenix.app.models.NewspapersResponse
import com.cyvenix.app.models.NoveltyResponse
import com.cyvenix.app.models.OfferBannersResponse
import com.cyvenix.app.models.RecipeList
import com.cyvenix.app.models.RegulationsResponse
import com.cyvenix.app.models.ShopsResponse
import com.cyvenix.app.models.coupons.CouponsHomeResponse
import com.cyvenix.app.models.coupons.CouponsResponse
import com.cyvenix.app.models.games.GameType
import com.cyvenix.app.models.games.TypeGamesResponse
import com.cyvenix.app.models.informationObligation.InformationObligationResponse
import com.cyvenix.app.models.offer.OfferListResponse
import com.cyvenix.app.models.offer.OffersHomeModuleItemDto
import com.cyvenix.app.models.privacyPolicy.PrivacyPolicyResponse
import com.cyvenix.app.models.reportError.ReportErrorRequestDto
import com.cyvenix.app.models.sude.SudeResponse
import com.cyvenix.app.models.userForm.ApiVersionResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AppsoupApi {
    @GET("product")
    fun getOffers(@Query("shop_id") shopId: Long? = null): Single<OfferListResponse>

    @GET("leclerc/v1/coupons")
    fun getCoupons(@Query("shop_id") shopId: Long? = null, @Query("limit") limit: Int? = null): Observable<CouponsResponse>

    @GET("leclerc/v1/coupon")
    fun getSingleCoupon(@Query("id") couponId: Long? = null): Single<CouponsResponse>

    /**
     * Same path as getGamesTypes; only the model the JSON is parsed into differs.
     */
    @GET("type-games")
    fun getAllGames(): Single<GameType>

    @GET("leclerc/v1/banners")
    fun getBanners(@Query("placement") placement: String): Observable<BannersResponse>

    @GET("leclerc/v1/coupons-home")
    fun getCouponsHome(@Query("shop_id") shopId: Long? = null): Observable<CouponsHomeResponse>

    @GET("leclerc/v1/novelty")
    fun getNoveltyHome(@Query("shop_id") shopId: Long? = null): Observable<NoveltyResponse>

    @GET("leclerc/v1/offer-banners")
    fun getOfferBannersHome(@Query("shop_id") shopId: Long? = null): Observable<OfferBannersResponse>

    @GET("product/products-home")
    fun getOffersHome(@Query("shop_id") shopId: Long? = null): Observable<List<OffersHomeModuleItemDto>>

    @GET("leclerc/v1/newspapers")
    fun getNewspapers(@Query("mutation") mutation: String): Observable<NewspapersResponse>

    @GET("leclerc/v1/shops")
    fun getShops(): Observable<ShopsResponse>

    /**
     * getNews, getPrivacyPolicy, getInformationObligation and getSude all call this path and
     * differ only in the tags value passed and the response model.
     */
    @GET("leclerc/v1/news")
    fun getNews(@Query("tags") tag: String): Observable<RegulationsResponse>

    @GET("leclerc/v1/news")
    fun getPrivacyPolicy(@Query("tags") tags: String): Observable<PrivacyPolicyResponse>

    @GET("leclerc/v1/news")
    fun getInformationObligation(@Query("tags") tag: String): Observable<InformationObligationResponse>

    @GET("leclerc/v1/news")
    fun getSude(@Query("tags") tag: String): Observable<SudeResponse>

    @GET("type-games")
    fun getGamesTypes(): Single<TypeGamesResponse>

    @GET
    @Streaming
    fun getPdf(@Url fileUrl: String?): Single<ResponseBody>

    /**
     * Unlike getPdf, returns a Call, so nothing is sent until the caller executes or enqueues it.
     */
    @GET
    @Streaming
    fun getImage(@Url fileUrl: String?): Call<ResponseBody>

    @GET("leclerc/v1/recipes")
    fun getRecipes(): Observable<RecipeList>

    /**
     * Same endpoint as getApiVersion, exposed as an Observable instead of a Single.
     */
    @GET("configuration")
    fun getAppVersion(): Observable<ApiVersionResponse>

    @GET("configuration")
    fun getApiVersion(): Single<ApiVersionResponse>

    /**
     * A null id drops the id query parameter entirely.
     */
    @GET("product/one")
    fun getOffer(@Query("id") id: String?): Single<OfferResponse>

    /**
     * Completable: callers learn only success or failure, and any response body is discarded.
     */
    @POST("leclerc/v1/report-bugs")
    fun reportError(@Body request: ReportErrorRequestDto): Completable
}
