/*
 * Decides whether a cached fetch state is enough: a Success passes through unchanged, while a
 * Failure is replaced by a network fetch from UserDataRepository.fetchUser.
 */
package com.cyvenix.app.repositories

import io.reactivex.Single
import io.reactivex.SingleSource

internal object CachedUserOrFetchMapper : (UserDataRepository.FetchDataState) -> SingleSource<out UserDataRepository.FetchDataState> {
    override fun invoke(
        it: UserDataRepository.FetchDataState
    ): SingleSource<out UserDataRepository.FetchDataState> {
        return when (it) {
            is UserDataRepository.FetchDataState.Success -> Single.just(it)
            is UserDataRepository.FetchDataState.Failure -> UserDataRepository.fetchUser()
        }
    }
}
