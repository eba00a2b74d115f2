/*
 * OkHttp interceptor that changes only requests whose URL contains the loyalty base URL read from
 * SharedPrefLocalStorage; every other request proceeds unchanged. For matching URLs outside the
 * public registration, activation, login and SMS set, the current user's session id replaces the
 * Authorization header when a user exists. Every matching request except the SMS authorization
 * call also gets JSON Accept and Content-Type headers.
 */
package com.cyvenix.app.functional.rest.interceptors

import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.models.loyalty.User
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class LoyaltyAuthInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestUrl = chain.request().url.toUrl().toString()

        val authUrls = SharedPrefLocalStorage.LOYALTY_BASE_URL.value

        if (requestUrl.contains(authUrls)) {
            val builder = chain.request().newBuilder()

            val registerUrl = authUrls + "loyalty/v1/customers"
            val accountActivationUrl = authUrls + "loyalty/v1/customers/activate"
            val loginUrl = authUrls + "loyalty/v1/login"
            val verifyUrl = authUrls + "loyalty/v1/customers/authorization/sms"
            // Checked with startsWith, so any URL beginning with this prefix is public.
            val verifyCardUrl = authUrls + "loyalty/v1/card-numbers/sms_"

            // Public endpoints are sent without the session header
            if (requestUrl != registerUrl && requestUrl != accountActivationUrl && requestUrl != loginUrl && requestUrl != verifyUrl && !requestUrl.startsWith(
                    verifyCardUrl
                )
            ) {
                User.getCurrentUser()?.let {
                    // Removing first keeps a single Authorization value instead of appending a
                    // second one.
                    builder
                        .removeHeader("Authorization")
                        .addHeader("Authorization", it.sessionId)
                }
            }
            return if (requestUrl == verifyUrl) {
                chain.proceed(builder.build())
            } else {
                chain.proceed(
                    builder.addHeader("Accept", "application/json")
                        .addHeader("Content-Type", "application/json")
                        .build()
                )
            }
        }
        return chain.proceed(chain.request())
    }
}
