package com.cyvenix.app.repositories

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.rest.RestApiError
import com.cyvenix.app.functional.rest.models.AuthBaseResponse
import com.cyvenix.app.functional.rest.models.LoginResponse
import com.cyvenix.app.models.loyalty.LoginRequest
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.utils.BufferedHttpException
import io.reactivex.Single
import retrofit2.Response

/**
 * Signing in and out of the loyalty server. login never fails: every outcome, transport errors
 * included, is a LoginState, so the session interceptor can block on it.
 */
object LoginRepository {

    sealed class LoginState {
        object Success : LoginState()
        object WrongCredentials : LoginState()
        object NeedPasswordChange : LoginState()
        object AccountLocked : LoginState()

        /**
         * remainingTime is the server's text, the minutes left until the lock ends.
         */
        data class AccountTemporarilyLocked(val remainingTime: Any) : LoginState()

        data class Error(val cause: Throwable?, val bufferedHttpException: BufferedHttpException?) : LoginState(), RestApiError {
            override fun obtainException(): Throwable? = cause
        }

        data class PasswordChangeFailure(val failure: PasswordRepository.ChangePasswordState.Failure) : LoginState()
    }

    /**
     * A session that must change its password is stored too, because the change itself needs the
     * session.
     */
    fun login(login: String, password: String): Single<LoginState> {
        val request = LoginRequest(login, password)
        return Rest.loyaltyApi.loginUser(request)
            .map { onLoginResponse(it, request) }
            .onErrorReturn { LoginState.Error(it, BufferedHttpException.fromThrowable(it)) }
    }

    private fun onLoginResponse(response: Response<LoginResponse>, request: LoginRequest): LoginState {
        val body = response.body()
        if (!response.isSuccessful || body == null) return onLoginError(BufferedHttpException(response))
        User.saveUser(body, request)
        return if (body.isPasswordChangeRequired) LoginState.NeedPasswordChange else LoginState.Success
    }

    /**
     * Refusals the screen explains get their own state; anything else is an Error, which the
     * error report may take.
     */
    private fun onLoginError(e: BufferedHttpException): LoginState {
        val response: AuthBaseResponse? = parseAuthError(e.errorBodyString)
        return when (response?.messageCode) {
            "InvalidLoginOrPassword" -> LoginState.WrongCredentials
            "AccountLocked" -> LoginState.AccountLocked
            "AccountTemporarilyLocked" -> LoginState.AccountTemporarilyLocked(response.message.orEmpty())
            else -> LoginState.Error(e, e)
        }
    }

    /**
     * Ends the session on the server, then forgets the user here even when the server could not
     * be told, so the device never keeps a session the user meant to end. It never fails.
     */
    fun logout(): Single<Unit> =
        Single.just(Unit)
            .flatMap(LogoutFetcher()::invoke)
            .doOnSuccess(LogoutResultConsumer()::invoke)
            .map { }
            .onErrorReturnItem(Unit)
            .doOnSuccess { User.logoutUser() }
}
