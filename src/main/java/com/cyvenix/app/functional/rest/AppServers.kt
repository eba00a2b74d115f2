/*
 * Retrofit calls that POST any body or GET any URL, absolute or relative to the base, each
 * emitting the raw response body.
 */
package com.cyvenix.app.functional.rest

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface AppServers {
    @POST
    @JvmSuppressWildcards
    fun post(@Url url: String, @Body body: Any): Observable<ResponseBody>

    @GET
    fun get(@Url url: String): Observable<ResponseBody>
}
