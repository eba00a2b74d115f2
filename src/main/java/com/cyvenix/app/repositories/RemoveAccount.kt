/*
 * Deletes the current account in two suspended steps: it fetches the customer data, then sends the
 * removal request with that response's ETag. A failed step or an empty customer body throws
 * HttpException.
 */
package com.cyvenix.app.repositories

import com.cyvenix.app.functional.rest.Rest

import kotlinx.coroutines.rx2.await

import retrofit2.HttpException

internal suspend fun UserDataRepository.removeAccount() {
    val currentCustomerResponse = Rest.loyaltyApi.getCustomerData().await()

    val remoteUserData = currentCustomerResponse.body()
    when {
        !currentCustomerResponse.isSuccessful || remoteUserData == null -> throw HttpException(currentCustomerResponse)
    }

    // The removal request carries the ETag of the freshly fetched customer data.
    val eTagHeader = currentCustomerResponse.headers()["ETag"]

    // A missing ETag is sent as an empty string.
    val response = Rest.loyaltyApi.removeAccount(eTagHeader.orEmpty())

    if(!response.isSuccessful) {
        throw HttpException(response)
    }
}
