/*
 * Either a success value or an error with optional code and cause.
 */
package pl.mivolix.messageexpertcore.data.model

sealed class MeResult<out T> {
    data class Success<out T>(val result: T) : MeResult<T>()
    data class Error(val code: Int? = null, val exception: Throwable? = null) : MeResult<Nothing>()
}
