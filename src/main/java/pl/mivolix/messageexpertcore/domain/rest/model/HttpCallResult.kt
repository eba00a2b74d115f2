/*
 * Wraps an HttpResponse as Success or as Error, which may also carry an exception.
 */
package pl.mivolix.messageexpertcore.domain.rest.model

sealed class HttpCallResult<T>(val response: HttpResponse<T>) {

    class Success<T>(response: HttpResponse<T>) : HttpCallResult<T>(response)

    class Error<T>(response: HttpResponse<T>, val exception: Exception?) :
        HttpCallResult<T>(response)
}
