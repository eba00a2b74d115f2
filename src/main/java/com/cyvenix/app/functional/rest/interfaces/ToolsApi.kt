/*
 * Requests /generate_204 at the host root; any 2xx reply completes the Single.
 */
package com.cyvenix.app.functional.rest.interfaces

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET

interface ToolsApi {
    @GET("/generate_204")
    fun checkInternetConnection(): Single<ResponseBody>
}
