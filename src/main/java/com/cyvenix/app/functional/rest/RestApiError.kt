/*
 * Classifies request failures as either no connection or unknown, with the unknown case carrying
 * the cause and a string resource to show. Implementers supply obtainException, and getErrorType
 * resolves it, with the server-error string as the default message.
 */
package com.cyvenix.app.functional.rest

import androidx.annotation.StringRes
import com.cyvenix.app.R
import com.cyvenix.app.utils.NetUtils
import java.net.ConnectException
import java.net.UnknownHostException

interface RestApiError {
    sealed class ErrorType(@StringRes val defaultMessage: Int) {
        object NoInternetConnection : ErrorType(R.string.message_no_network_connection)
        data class Unknown(val cause: Throwable?, @StringRes val message: Int) : ErrorType(message)
    }

    companion object {

        fun resolveErrorType(cause: Throwable?, message: Int = getDefaultMessage()): ErrorType = when {
            // A timeout is Unknown even when the device is offline. A null cause, or a host or
            // connect failure, becomes NoInternetConnection only when the device is offline.
            cause != null && cause !is UnknownHostException && cause !is ConnectException -> ErrorType.Unknown(cause, message)
            NetUtils.isDeviceOnline() -> ErrorType.Unknown(cause, message)
            else -> ErrorType.NoInternetConnection
        }

        fun resolveNoNetworkError(): ErrorType? {
            return if (!NetUtils.isDeviceOnline()) ErrorType.NoInternetConnection
            else null
        }

        private fun getDefaultMessage() = R.string.http_error_server_error
    }

    fun obtainException(): Throwable?

    fun getErrorType(@StringRes message: Int = getDefaultMessage()): ErrorType = resolveErrorType(obtainException(), message)
}
