/*
 * Fetches the user's loyalty data and turns each wallet into a WalletItemMainPage holding its id
 * and balance; exceptions and unsuccessful responses give an empty list.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.presentation.pages.loyaltyCardPage.wallet.WalletItemMainPage
import com.cyvenix.app.repositories.LoyaltyRepository

import io.reactivex.schedulers.Schedulers

internal suspend fun loadWallets(): List<WalletItemMainPage> {
    return try {
        // blockingGet holds the calling thread until the io-subscribed request finishes or throws.
        val response = LoyaltyRepository.getUserData().subscribeOn(Schedulers.io()).blockingGet()

        val wallets = if (response.isSuccessful) {
            response.body()?.loyaltyCard?.wallets.orEmpty()
        } else {
            emptyList()
        }

        wallets.map { wallet ->
            WalletItemMainPage(
                wallet.id,
                wallet.balance
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}
