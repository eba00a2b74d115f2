/*
 * Thin wrapper that exposes the remote API version request as an RxJava Single.
 */
package com.cyvenix.app.functional.services

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.userForm.ApiVersionResponse
import io.reactivex.Single

class ApiVersionRepository {

    fun fetchApiVersion() : Single<ApiVersionResponse> = Rest.appsoupApi.getApiVersion()

}
