package com.cyvenix.app.utils

import retrofit2.HttpException
import retrofit2.Response

/**
 * An HttpException whose error body has been read once, at construction, so it can be parsed (as ValidationResponse
 * or AuthBaseResponse) and also kept for an error report; a response body can be read only once.
 */
class BufferedHttpException(response: Response<*>) : HttpException(response) {

    val errorBodyString: String? = runCatching { response.errorBody()?.string() }.getOrNull()

    val code: Int get() = code()

    companion object {
        /** The throwable itself when already buffered, a buffered copy of an HttpException, else null. */
        fun fromThrowable(t: Throwable?): BufferedHttpException? = when (t) {
            is BufferedHttpException -> t
            is HttpException -> t.response()?.let(::BufferedHttpException)
            else -> null
        }
    }
}
