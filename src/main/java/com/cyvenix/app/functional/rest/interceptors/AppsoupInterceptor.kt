/*
 * Adds an app-id header and a token header to every outgoing request. The token is rebuilt per
 * request from the hashed app id joined with the local date, so its value changes each calendar
 * day.
 */
package com.cyvenix.app.functional.rest.interceptors

import com.cyvenix.app.functional.extensions.md5
import com.cyvenix.app.functional.extensions.toString
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Calendar

class AppsoupInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val date = Calendar.getInstance().time.toString("yyyy-MM-dd")

        // token = md5(md5(appId) + "+" + current date)
        val request = chain.request().newBuilder()
            .addHeader("app-id", "YOUR_APP_ID")
            .addHeader("token", "${"YOUR_APP_ID".md5()}+$date".md5())
            .build()

        return chain.proceed(request)
    }
}
