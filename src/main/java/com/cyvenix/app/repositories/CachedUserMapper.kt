/*
 * Maps stored user rows to a fetch state for the cache path.
 */
package com.cyvenix.app.repositories

import com.cyvenix.app.models.loyalty.UserDb

internal object CachedUserMapper : (List<UserDb>) -> UserDataRepository.FetchDataState {
    override fun invoke(it: List<UserDb>): UserDataRepository.FetchDataState {
        // An empty list gives Failure; otherwise only the first row is used, with a null ETag.
        return if (it.isEmpty())
            UserDataRepository.FetchDataState.Failure
        else
            UserDataRepository.FetchDataState.Success(it.first(), null)
    }
}
