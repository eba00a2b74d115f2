/*
 * Loads a coupon and the playable games into two LiveData fields. Neither request switches
 * threads, so results go out with postValue. A posted null marks a failed request, and for coupon
 * it also marks an empty result.
 */
package com.cyvenix.app.presentation.pages.games

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.repositories.CouponRepository
import com.cyvenix.app.functional.repositories.GamesRepository
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.games.Game
import com.cyvenix.app.models.games.GameType
import com.cyvenix.app.models.games.GameTypes
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GameLoaderViewModel : BaseViewModel() {

    val couponRepository = CouponRepository()
    val coupon = MutableLiveData<Coupon?>()
    val games = MutableLiveData<List<Game?>?>()

    fun fetchCouponFromRepository(couponId: Long?) {

        // The timeout sits after the delay, so its 15 seconds include the 1-second wait. A coupon
        // the repository returns at 14.5 s would leave the delay at 15.5 s, so the timeout fires
        // first and null is posted.
        rxDisposer.add(couponRepository.getSingleCoupon(couponId)
            .subscribeOn(Schedulers.io())
            .delay(1, TimeUnit.SECONDS)
            .timeout(15, TimeUnit.SECONDS)
            .subscribeBy(
                onError = {
                    coupon.postValue(null)
                },
                onSuccess = { result ->
                    coupon.postValue(result.data.lastOrNull())
                }
            )
        )
    }

    fun fetchGamesFromRepository() {
        rxDisposer.add(GamesRepository.getGamesTypes()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    games.postValue(null)
                },
                onSuccess = { result ->
                    processGames(result.games ?: listOf())
                }
            )
        )
    }

    private fun processGames(gameTypes: List<GameType?>) {
        var finalList = listOf<Game?>()
        // Keeps the types whose label_mobile is allowed and concatenates their games, then drops
        // invalid or null games. For example, allowed types with 2 and 3 games, one of them
        // invalid, post 4.
        gameTypes.filter { GameTypes.allowedGames().contains(it?.label_mobile) }
            .forEach { finalList += it?.games ?: listOf() }
        games.postValue(finalList.filter { it?.isGameValid() == true })
    }
}
