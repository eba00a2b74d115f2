package com.cyvenix.app.repositories

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.rest.RestApiError
import com.cyvenix.app.functional.rest.models.AuthBaseResponse
import com.cyvenix.app.models.loyalty.LoginRequest
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.utils.BufferedHttpException
import io.reactivex.Single

object LoginRepository {

    sealed class LoginState {
        object Success : LoginState()
        object WrongCredentials : LoginState()
        object NeedPasswordChange : LoginState()
        object AccountLocked : LoginState()

        /** remainingTime is the server's text (minutes) and goes into message_account_temporarily_locked. */
        data class AccountTemporarilyLocked(val remainingTime: Any) : LoginState()

        data class Error(val cause: Throwable?, val bufferedHttpException: BufferedHttpException?) : LoginState(), RestApiError {
            override fun obtainException(): Throwable? = cause
        }
    }

    /**
     * Logs in and stores the user with the new session. Refusals the server explains come as states, never as an
     * error signal, so the caller (and the relogin in ExpiredUserTokenInterceptor) can compare the result.
     */
    fun login(login: String, password: String): Single<LoginState> {
        val request = LoginRequest(login, password)
        return Rest.loyaltyApi.loginUser(request)
            .map { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    User.saveUser(body, request)
                    if (body.isPasswordChangeRequired) LoginState.NeedPasswordChange else LoginState.Success
                } else {
                    refusal(BufferedHttpException(response))
                }
            }
            .onErrorReturn { LoginState.Error(it, BufferedHttpException.fromThrowable(it)) }
    }

    /**
     * 401 wrong login or password, 403 a locked account, 423 a lock that ends after the time in the message.
     */
    private fun refusal(e: BufferedHttpException): LoginState = when (e.code) {
        401 -> LoginState.WrongCredentials
        403 -> LoginState.AccountLocked
        423 -> LoginState.AccountTemporarilyLocked(
            runCatching { Rest.gson.fromJson(e.errorBodyString, AuthBaseResponse::class.java).message }.getOrNull().orEmpty()
        )
        else -> LoginState.Error(e, e)
    }

    /**
     * Ends the session on the server, then forgets the user here even when the server could not be told, so the
     * device never keeps a session the user meant to end.
     */
    fun logout(): Single<Unit> = Rest.loyaltyApi.logout()
        .map { }
        .onErrorReturnItem(Unit)
        .doOnSuccess { User.logoutUser() }
}
