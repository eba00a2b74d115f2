/*
 * Retries authorized loyalty calls once after a 401, by logging the stored user in again and
 * swapping in the new session id. If that login fails, the user is logged out, sent to the login
 * screen, and the 401 is returned. Calls outside the loyalty base URL, logout calls, calls without
 * an Authorization header and calls with no current user pass straight through.
 */
package com.cyvenix.app.functional.rest.interceptors

import android.util.Log
import com.cyvenix.app.R
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.repositories.LoginRepository
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.events.Event
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.Semaphore

class ExpiredUserTokenInterceptor : Interceptor {

    private val TAG = "ExpiredInterceptor"
    private val UNAUTHORIZED_CODE = 401
    private val RELOGIN_MESSAGE = "SessionExpired"

    /**
     * With one permit, concurrent 401s log in one at a time instead of all at once.
     */
    private val lock = Semaphore(1)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toUrl().toString()
        if (isLoyalityWithAuthorization(url, request)) {
            var response: Response = chain.proceed(request)
            if (response.code == UNAUTHORIZED_CODE) {
                Log.v(TAG, "sessionExpired")
                if (reloginUser()) {
                    Log.v(TAG, "relogin success")
                    // The first response must be closed before proceed is called again on the
                    // chain.
                    response.close()
                    // The retry's result is returned as is, even if it is another 401.
                    response = chain.proceed(request.replaceAuth())
                } else {
                    Log.v(TAG, "relogin failure")
                    goToLoginPage()
                }
            }
            return response
        } else {
            return chain.proceed(chain.request())
        }
    }

    private fun reloginUser(): Boolean {
        return try {
            lock.acquire()
            User.getCurrentUser()?.let {
                // Blocks the calling thread until login finishes. Only LoginState.Success counts,
                // and any thrown error yields false.
                return@reloginUser LoginRepository.login(
                    login = it.login,
                    password = it.password
                ).blockingGet() == LoginRepository.LoginState.Success
            }
            return false
        } catch (ex: Exception) {
            Log.e(TAG, ex.toString())
            false
        } finally {
            lock.release()
        }
    }

    private fun Request.replaceAuth(): Request {
        val cleared = newBuilder().removeHeader("Authorization")
        // Relies on a current user existing after a successful relogin; removing the header first
        // avoids sending two Authorization headers.
        return cleared.addHeader("Authorization", User.getCurrentUser()!!.sessionId).build()
    }

    private fun isLoyalityWithAuthorization(url: String, request: Request): Boolean {
        val loycontains = url.contains(SharedPrefLocalStorage.LOYALTY_BASE_URL.value)
        // Logout is excluded so that its 401 does not start a new login.
        val logoutContains = url.contains("loyalty/v1/logout")
        val authContains = request.headers.names().contains("Authorization")
        val userExist = User.getCurrentUser() != null
        return loycontains && !logoutContains && authContains && userExist
    }

    private fun isSessionExpired(response: Response?): Boolean {
        val data = response?.peekBody(Int.MAX_VALUE.toLong())?.string() ?: ""
        Log.e(TAG, data)
        return if (data.contains(RELOGIN_MESSAGE)) {
            Log.v(TAG, "session expired = true")
            true
        } else {
            Log.v(TAG, "session expired = false")
            false
        }
    }

    private fun goToLoginPage() {
        Log.v(TAG, "goToLoginPage")
        User.logoutUser()
        // Event.Bus delivers on the caller's thread, here OkHttp's, and navigation belongs on the UI thread.
        IM.onUi { Event.Bus.post(NavInterface::class.java).clearStackGoToLogin(R.string.message_no_authorization) }
    }
}
