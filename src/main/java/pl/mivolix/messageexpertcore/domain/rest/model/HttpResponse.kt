/*
 * Holds an HTTP status code with an optional body or error text.
 */
package pl.mivolix.messageexpertcore.domain.rest.model

data class HttpResponse<T>(
    val code: Int,
    val body: T? = null,
    val error: String? = null
)
