/*
 * Holds the request summary, the response summary (null when none came back) and any thrown
 * exception of a failed call.
 */
package com.cyvenix.app.functional.rest.interceptors

open class BaseApiErrorData(val request: Any, val response: Any?, val exception: Throwable?)
