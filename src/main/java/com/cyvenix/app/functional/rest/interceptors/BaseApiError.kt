/*
 * Sealed base of the recorded API errors; its message is data serialized by Rest.gson when the
 * error is constructed.
 */
package com.cyvenix.app.functional.rest.interceptors

import com.cyvenix.app.functional.rest.Rest

internal sealed class BaseApiError(val data: BaseApiErrorData) : Exception(Rest.gson.toJson(data))
