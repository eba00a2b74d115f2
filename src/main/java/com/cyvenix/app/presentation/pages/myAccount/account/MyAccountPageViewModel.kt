/*
 * View model for an account page that exposes three LiveData streams: a progress flag, the page
 * state, and an ordered list of game types. The logout flow finishes with a local logout and a
 * logout state whether the remote call succeeds or fails. The user-data flow first shows cached
 * data and stores the name and card number as push placeholders, then fetches fresh data and
 * replaces the state. The games flow filters and orders game types in processGames before
 * publishing them. Every subscription is added to rxDisposer.
 */
package com.cyvenix.app.presentation.pages.myAccount.account

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.extensions.toTimestamp
import com.cyvenix.app.functional.repositories.GamesRepository
import com.cyvenix.app.models.games.GameType
import com.cyvenix.app.models.games.GameTypes
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.repositories.LoyaltyRepository
import com.cyvenix.app.repositories.UserDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import pl.mivolix.messageexpertcore.data.model.push.placeholder.AvailablePushPlaceholders
import pl.mivolix.messageexpertcore.data.model.push.placeholder.PushPlaceholder
import pl.mivolix.messageexpertcore.domain.push.placeholder.MessageExpertPushPlaceholder
import pl.mivolix.messageexpertcore.domain.util.concurrency.justExecute

class MyAccountPageViewModel : BaseViewModel() {
    /**
     * True while a request runs and false after it ends. logout and the games flow post it from
     * any thread, while fetchUserData sets it directly on the main thread.
     */
    val responseInProgress = MutableLiveData<Boolean>()
    val state: MutableLiveData<MyAccountPageState> =
        MutableLiveData<MyAccountPageState>()
    val games: MutableLiveData<List<GameType>> =
        MutableLiveData<List<GameType>>()
    val gamesRepository = GamesRepository()

    fun logout() {
        // Both callbacks do the same work, so the user is logged out locally and the page gets a
        // logout state even when the server call fails.
        rxDisposer.add(
            LoyaltyRepository.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseInProgress.postValue(true) }
                .doAfterTerminate { responseInProgress.postValue(false) }
                .subscribeBy(
                    onError = {
                        User.logoutUser()
                        state.postValue(MyAccountPageUserLogout())
                    },
                    onSuccess = {
                        User.logoutUser()
                        state.postValue(MyAccountPageUserLogout())
                    }
                )
        )
    }

    /**
     * The cached read comes first so the page can show data at once, and the network fetch that
     * follows overwrites it.
     */
    fun fetchUserData() {
        rxDisposer.add(
            UserDataRepository.getCachedUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { fetchState ->
                    if (fetchState is UserDataRepository.FetchDataState.Success) {
                        // This is null when data or firstName is missing. listOfNotNull below
                        // drops it, so with only a card number the list has one element.
                        val nameTag = fetchState.data?.firstName?.let { firstName ->
                            PushPlaceholder.Factory.create(
                                key = AvailablePushPlaceholders.NAME,
                                value = firstName
                            )
                        }
                        val cardTag = fetchState.data?.cardNumber?.let { cardNumber ->
                            PushPlaceholder.Factory.create(
                                key = AvailablePushPlaceholders.CARD_NUMBER,
                                value = cardNumber
                            )
                        }
                        val value = listOfNotNull(nameTag, cardTag)
                        // The save runs only when at least one placeholder exists. With neither a
                        // name nor a card number, nothing is saved.
                        if (value.isNotEmpty()) {
                            MessageExpertPushPlaceholder
                                .save(value)
                                .justExecute()
                        }
                        // Setting value directly is allowed here because observeOn moved this step
                        // to the main thread.
                        state.value =
                            MyAccountPageUserData(
                                cardNumber = fetchState.data?.cardNumber,
                                status = fetchState.data?.cardStatus
                            )
                    }
                }
                .flatMap { fetchState ->
                    val isNeedLoading = fetchState is UserDataRepository.FetchDataState.Failure
                    // The fetch runs after every cache read, whatever its outcome. isNeedLoading
                    // is true only when the cache read failed, so the spinner appears only when
                    // there is nothing to show yet.
                    UserDataRepository.fetchUser()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { responseInProgress.value = isNeedLoading }
                        .doAfterTerminate { responseInProgress.value = false }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map { fetchState ->
                    when (fetchState) {
                        is UserDataRepository.FetchDataState.Success ->
                            MyAccountPageUserData(
                                cardNumber = fetchState.data?.cardNumber,
                                status = fetchState.data?.cardStatus
                            )
                        is UserDataRepository.FetchDataState.Failure ->
                            MyAccountPageUserData(cardNumber = null, status = null)
                    }
                }
                .subscribe(
                    { response ->
                        state.value = response
                    },
                    {
                        // A stream error also produces a state with null card and status, so the
                        // observer always gets a state.
                        state.value = MyAccountPageUserData(cardNumber = null, status = null)
                    }
                )
        )
    }

    /**
     * There is no observeOn here, so results arrive off the main thread, which is why postValue is
     * used. Errors are ignored and leave games unchanged.
     */
    fun fetchGamesFromRepository() {
        rxDisposer.add(
            GamesRepository.getGamesTypes()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { responseInProgress.postValue(true) }
                .doAfterTerminate { responseInProgress.postValue(false) }
                .subscribeBy(
                    onError = {},
                    onSuccess = { response ->
                        processGames(response.games.orEmpty())
                    }
                )
        )
    }

    private fun processGames(gameTypes: List<GameType>) {
        // Game types whose label_mobile is not in the allowed set are dropped.
        val gamesTypesToDisplay =
            gameTypes.filter { gameType ->
                GameTypes.allowedGames().contains(gameType.label_mobile)
            }
        // The sort key is the earliest end timestamp among valid unplayed games, and a missing
        // endDate counts as 0L. A type with no such game gets a null key, and compareBy puts nulls
        // first. For example, A with min 500, B with min 200 and C with none gives C, B, A.
        val gamesBasedOnLastPlayedGame =
            gamesTypesToDisplay.sortedWith(
                compareBy { gameType ->
                    gameType.games.filter { game ->
                        game.isGameValid() && game.isUnPlayed()
                    }.map { game ->
                        game.endDate?.toTimestamp("yyyy-MM-dd") ?: 0L
                    }.minOrNull()
                }
            )
        var gamesSorted = gamesBasedOnLastPlayedGame
        if (gamesBasedOnLastPlayedGame.isNotEmpty()) {
            // Reverse the order as soon as one game type has no unplayed game left
            val firstPlayedGameType =
                gamesBasedOnLastPlayedGame.find { gameType ->
                    !gameType.games.any {
                            // Only isUnPlayed is checked here, not isGameValid. A type whose
                            // unplayed games are all invalid therefore does not trigger the
                            // reversal, even though its sort key is null.
                            game ->
                        game.isUnPlayed()
                    }
                }
            if (firstPlayedGameType != null) {
                // asReversed returns a reversed view of the sorted list, so C, B, A becomes A, B,
                // C.
                gamesSorted = gamesBasedOnLastPlayedGame.asReversed()
            }
        }
        // postValue is used because processGames runs on the io thread.
        games.postValue(gamesSorted)
    }
}
