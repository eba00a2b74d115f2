/*
 * Watches every HTTP call, and when a call throws or gets a status outside 200 to 399, records an
 * exception through AnalyticsManager with a masked summary of the request and response. The error
 * type comes from the failure message if one matches, else from the request URL, else it is
 * ApiUnknownRequestError. The call's own result or exception is then passed on unchanged.
 * filterDataBody and its recursive helper shrink and mask JSON bodies before they are recorded.
 */
package com.cyvenix.app.functional.rest.interceptors

import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.utils.NetUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okio.Buffer

@Suppress("SwallowedException")
class ApiErrorInterceptor : Interceptor {
    /**
     * Entries are matched by substring in list order, so longer paths must precede their prefixes:
     * a customers/current/receipts URL hits ApiReceiptsError before the customers/current or
     * customers entries.
     */
    private val errorsInfo = listOf(
        Pair("loyalty/v1/customers/authorization/sms", ::ApiVerifyBySMSError),
        Pair("loyalty/v1/card-numbers/sms_", ::ApiLoyaltyCardNumberError),
        Pair("loyalty/v1/customers/activate", ::ApiActivateBySMSError),
        Pair("loyalty/v1/login", ::ApiLoginError),
        Pair("loyalty/v1/logout", ::ApiLogoutError),
        Pair("loyalty/v1/customers/current/password", ::ApiChangePasswordError),
        Pair("loyalty/v1/customers/password", ::ApiResetPasswordError),
        Pair("loyalty/v1/customers/current/receipts", ::ApiReceiptsError),
        Pair("loyalty/v1/customers/retrieve-password", ::ApiRemindPasswordError),
        Pair("loyalty/v1/customers/current/loyalty-cards", ::ApiBlockLoyaltyCardError),
        Pair("loyalty/v1/customers/current/counters-values", ::ApiPromotionCountersError),
        Pair("loyalty/v1/customers/current", ::ApiUserDataError),
        Pair("loyalty/v1/customers", ::ApiRegisterCustomerError),
        Pair("loyalty/v1/promotions/offers/offer-counters/", ::ApiActivateCouponError),
    )

    /**
     * Checked before the URL table; a connectivity check picks the online or offline variant of
     * each failure.
     */
    private val errorsByMessage = listOf(
        Pair("failed to connect to app.leclerc.pl") { data: BaseApiErrorData ->
            if (NetUtils.checkConnectionToGoogle()) FailedToConnectDeviceOnline(data) else FailedToConnectDeviceOffline(data)
        },
        Pair("Unable to resolve host") { data: BaseApiErrorData ->
            if (NetUtils.checkConnectionToGoogle()) UnableToResolveHostDeviceOnline(data) else UnableToResolveHostDeviceOffline(data)
        },
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // runCatching holds a transport failure so it can be recorded first and then rethrown at
        // the end.
        val response = runCatching { chain.proceed(request) }

        // Report calls that failed or returned a status outside 200..399
        if (response.getOrNull()?.code?.let { it >= 400 || it < 200 } != false) {
            val data = BaseApiErrorData(
                exception = response.exceptionOrNull(),
                request = mapOf(
                    "headers" to request.headers,
                    "method" to request.method,
                    "url" to request.url,
                    "body" to if (request.body is MultipartBody) "MULTI_PART" else request.body?.let {
                        // A one-shot body can only be written once, so it is not read here; if
                        // copying fails, the exception object is stored instead.
                        if (it.isOneShot()) "ONE_SHOOT" else try {
                            Buffer().apply { it.writeTo(this) }.readUtf8().filterDataBody()
                        } catch (e: Exception) {
                            e
                        }
                    },
                ),
                response = response.getOrNull()?.let {
                    // peekBody copies the body, leaving it readable for the caller; the whole map
                    // is null when the call threw.
                    mapOf(
                        "code" to it.code,
                        "headers" to it.headers,
                        "message" to it.message,
                        "body" to it.peekBody(Long.MAX_VALUE).string().filterDataBody(),
                    )
                },
            )

            // Message patterns are case-sensitive; a bad status carries no exception, so in that
            // case only the URL table applies.
            val createError = errorsByMessage.firstOrNull {
                data.exception?.message.orEmpty().contains(it.first)
            }?.second
                ?: errorsInfo.firstOrNull {
                    request.url.toString().contains(it.first)
                }?.second
                ?: ::ApiUnknownRequestError

            AnalyticsManager.recordException(createError(data))
        }

        return response.getOrThrow()
    }
}

/**
 * Prepares a JSON body for logging: drops bulky sections and masks personal data.
 */
fun String.filterDataBody(): String {
    // Keys with these names, in any case and at any depth of nested objects, get their value
    // replaced by removed.
    val filters = listOf("WALLETS", "MESSAGES", "CUSTOMERPROPERTIES", "PROMOTIONCOUNTERS")
    val gson = GsonBuilder().serializeNulls().create()
    var body: String = this
    try {
        @Suppress("UNCHECKED_CAST")
        val jsonMap: Map<String, Any> = gson.fromJson(this, Map::class.java) as? Map<String, Any> ?: return ""
        // Gson reads numbers as Double, so the rewritten body shows 5 as 5.0.
        body = removeFilteredKeys(jsonMap, gson, filters)
    } catch (ex: Exception) {
    }
    // Only quoted values are masked: "firstName":"abc" becomes "firstName":"removed". The second
    // pattern keeps up to three characters at each end, so "phone":"123456789" becomes
    // "phone":"123****789".
    return body.replace(
        "(password|name|mail|birth|gender|street|house|apartment|postal|city)([^,{}]{0,}\"[ ]{0,}:[ ]{0,}\")(.*?)(\")".toRegex(RegexOption.IGNORE_CASE),
        "$1$2removed$4"
    ).replace(
        "(phone|card|login)([^,{}]{0,}\"[ ]{0,}:[ ]{0,}\".{0,3})(.*?)(.{3}\")".toRegex(RegexOption.IGNORE_CASE),
        "$1$2****$4"
    )
}

private fun removeFilteredKeys(
    map: Map<String, Any>,
    gson: Gson,
    filters: List<String>
): String {
    val retMap = map.toMutableMap()
    retMap.keys.forEach {
        if (filters.contains(it.uppercase(Locale.ROOT))) {
            retMap[it] = "removed"
        } else if (retMap[it] is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            retMap[it] = gson.fromJson(removeFilteredKeys(retMap[it] as Map<String, Any>, gson, filters), Map::class.java)
        }
    }
    return gson.toJson(retMap)
}
