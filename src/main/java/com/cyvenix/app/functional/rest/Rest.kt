/*
 * Builds two process-wide HTTP stacks, one for the CMS host and one for the loyalty backend, and
 * both decode JSON through one shared Gson. Each stack is an OkHttp client with its own timeouts
 * and interceptors, wrapped by a Retrofit instance that produces RxJava2 interfaces. Only the
 * loyalty stack can change: its base URL comes from shared preferences, and changeLoyaltyBaseUrl
 * rebuilds it.
 */
package com.cyvenix.app.functional.rest

import com.cyvenix.app.AppConfig
import com.cyvenix.app.BuildConfig
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.rest.adapters.BannerPlacementTypeAdapter
import com.cyvenix.app.functional.rest.interceptors.ApiErrorInterceptor
import com.cyvenix.app.functional.rest.interceptors.AppsoupInterceptor
import com.cyvenix.app.functional.rest.interceptors.ExpiredUserTokenInterceptor
import com.cyvenix.app.functional.rest.interceptors.LoyaltyAuthInterceptor
import com.cyvenix.app.functional.rest.interfaces.AppsoupApi
import com.cyvenix.app.functional.rest.interfaces.LoyaltyApi
import com.cyvenix.app.functional.rest.tls.TLS12OkHttpSupport
import com.cyvenix.app.models.banners.BannerPlacementType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object Rest {

    /**
     * Both Retrofit instances use this Gson, so the banner placement adapter applies to every
     * response parsed here.
     */
    val gson: Gson by lazy {
        GsonBuilder().also {
            it.registerTypeAdapter(
                BannerPlacementType::class.java,
                BannerPlacementTypeAdapter()
            )
        }.create()
    }

    val appsoupClient by lazy {
        OkHttpClient.Builder().also {
            it.connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.MINUTES)
        }
            .let { AppConfig.Network.addLoggingInterceptors(it) }
            .also {
                it.addInterceptor(AppsoupInterceptor())
            }
            .build()
    }

    val appsoupRetrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BuildConfig.CMS_SERVER.host)
            .client(appsoupClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * This property is eager, so the first use of Rest builds the CMS client and Retrofit; the
     * lazy delegates above only defer them to this point.
     */
    val appsoupApi: AppsoupApi = appsoupRetrofit.create(AppsoupApi::class.java)

    val userClient by lazy {
        OkHttpClient.Builder()
            .also {
                it.connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .also { builder ->
                        builder.addInterceptor(LoyaltyAuthInterceptor())
                        builder.addInterceptor(ExpiredUserTokenInterceptor())
                        builder.addInterceptor(ApiErrorInterceptor())
                    }
            }
            .let { AppConfig.Network.addLoggingInterceptors(it) }
            .connectionPool(ConnectionPool(10, 30, TimeUnit.SECONDS))
            .let {
                TLS12OkHttpSupport.enableTls12OnPreLollipop(it)
            }
            .apply {
                // When the server config has no SSL context, the builder is left unchanged.
                BuildConfig.FORCOM_SERVER.sslContext?.applyContext(this)
            }
            .build()
    }

    /**
     * Reads the stored base URL once, when the object is initialised; later changes to it take
     * effect only through changeLoyaltyBaseUrl.
     */
    var userRetrofit = Retrofit.Builder()
        .baseUrl(SharedPrefLocalStorage.LOYALTY_BASE_URL.value)
        .client(userClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    var loyaltyApi: LoyaltyApi = userRetrofit.create(LoyaltyApi::class.java)

    /**
     * Relative URLs passed to these calls resolve against the CMS host and go through the CMS
     * client.
     */
    val api = Rest.appsoupRetrofit.create(AppServers::class.java)

    fun changeLoyaltyBaseUrl() {
        // newBuilder keeps the client and factories and swaps only the base URL. loyaltyApi is
        // recreated because a reference taken before this call still targets the old URL.
        userRetrofit = userRetrofit.newBuilder().baseUrl(SharedPrefLocalStorage.LOYALTY_BASE_URL.value).build()
        loyaltyApi = userRetrofit.create(LoyaltyApi::class.java)
    }
}
