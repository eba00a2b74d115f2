/*
 * Recovers from any fetch error by falling back to UserDataRepository.getCachedUser, whatever the
 * Throwable is.
 */
package com.cyvenix.app.repositories

import io.reactivex.SingleSource

internal object FetchUserErrorHandler : (Throwable) -> SingleSource<out UserDataRepository.FetchDataState> {

    override fun invoke(it: Throwable): SingleSource<out UserDataRepository.FetchDataState> {
        return UserDataRepository.getCachedUser()
    }
}
