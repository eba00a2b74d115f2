/*
 * Holds the loyalty-card screen's state as LiveData: whether the user is logged in, the card
 * number with a derived has-card flag, and the wallet balances to show. Each reload runs the user
 * refresh and then the card lookup in order on an IO coroutine, while wallets load in parallel
 * through an RxJava chain registered with addToDisposables. Every value is set with postValue
 * because it is written off the main thread.
 */
package com.cyvenix.app.presentation.pages.loyaltyCardPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.models.customer.UserOrCardStatus
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.presentation.pages.loyaltyCardPage.wallet.WalletItem
import com.cyvenix.app.repositories.LoyaltyRepository
import com.cyvenix.app.repositories.UserDataRepository
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class LoyaltyCardViewModel : BaseViewModel() {

    /**
     * An empty string, not null, means no usable card, and hasLoyaltyCard turns both into false.
     */
    var cardNumber = MutableLiveData<String>()
    val hasLoyaltyCard = cardNumber.map { it.isNullOrEmpty().not() }

    val wallets = MutableLiveData(emptyList<WalletItem>())
    val isLoggedIn = MutableLiveData(false)

    init {
        // Loading starts on construction, so observers get values without calling reload.
        reload()
    }

    fun reload() {
        // getCard runs after getUser, so it reads the user only after the refresh attempt.
        viewModelScope.launch(Dispatchers.IO) {
            getUser()
            getCard()
        }
        // This runs alongside the coroutine, so wallet results do not wait for the user refresh.
        loadWallets()
    }

    private suspend fun getUser() {
        // Logged-out users skip the network call entirely.
        if (User.isLoggedIn().not()) {
            isLoggedIn.postValue(false)
            return
        }

        try {
            UserDataRepository.fetchUser().await()
        } catch (e: Throwable) {
            // a failed refresh still leaves the user logged in
        }

        isLoggedIn.postValue(true)
    }

    private fun getCard() {
        // A throwing lookup gives null, and a card with status LOST counts as absent.
        val userCardNumber = runCatching { User.getCurrentUser() }.getOrNull()
            ?.let { user -> user.cardNumber?.takeIf { user.cardStatus != UserOrCardStatus.LOST } }

        this.cardNumber.postValue(userCardNumber ?: "")
    }

    /**
     * Keeps the selected shop's wallets that have a user wallet whose id equals the shop wallet's
     * name. For example, shop wallets A and B with user wallet A give one item with A's balance.
     * An unsuccessful user-data response or a missing graphic yields an empty list or icon 0, and
     * any error posts an empty list.
     */
    private fun loadWallets() {
        (
            Rest.appsoupApi.getShops()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map { it.shopsResponse }
                .map { it.filter { shop -> shop.externalId == ShopsRepository().selectedShopId } }
                .map { it.flatMap { item -> item.shopWallets } }
                .single(emptyList())
                .flatMap { shopWallets ->
                    LoyaltyRepository.getUserData()
                        .map { response ->
                            response.takeIf { it.isSuccessful }?.body()?.loyaltyCard?.wallets ?: emptyList()
                        }
                        .map { userWallets ->
                            shopWallets.mapNotNull { wall ->
                                userWallets.find { userWall -> wall.name == userWall.id }?.let { userWall ->
                                    WalletItem(
                                        iconRes = wall.graphics?.drawableRes ?: 0,
                                        points = userWall.balance,
                                        label = wall.label,
                                        unit = wall.unit
                                    )
                                }
                            }
                        }
                }
                .subscribe({ wallets.postValue(it) }, { wallets.postValue(emptyList()) })
        ).addToDisposables()
    }
}
