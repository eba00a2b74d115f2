/*
 * Home screen view model that hands data loading to a HomeDataManager running in its own scope and
 * passes the manager's state and game count on as read-only flows. Each navigation request runs
 * through a tagged debounced launch, checks login or shop presence, and sends one Effect into a
 * channel that the UI reads as a shared flow. Pull-to-refresh loads shops from the network on the
 * IO dispatcher, saves them, records the sync time on success and reloads progress bars. A stored
 * job makes the one-time check wait until the registration flags have been written.
 */
package com.cyvenix.app.presentation.pages.home

import androidx.lifecycle.viewModelScope
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.base.DebounceEx
import com.cyvenix.app.base.launchWithDebounce
import com.cyvenix.app.database.sync.SyncInfo
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.functional.sync.DataParser
import com.cyvenix.app.models.games.Game
import com.cyvenix.app.models.loyalty.User
import java.util.concurrent.ConcurrentSkipListSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : BaseViewModel(), DebounceEx {

    private val shopRepository = ShopsRepository()
    /**
     * Tag set required by DebounceEx; a concurrent set, so tags can be added and removed from
     * several coroutines without an outside lock.
     */
    override val debounceTags: ConcurrentSkipListSet<String> = ConcurrentSkipListSet()
    /**
     * Debounced launches run in viewModelScope, so they end when the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Job that sets the one-time flags after a successful registration.
     * checkShowOneTimeInfo waits for it, so the flags are never read while they are still being set.
     */
    private var afterRegisterJob: Job? = null

    /**
     * Declared before state, gameCount and the init block because all of them read manager while
     * the object is being built.
     */
    internal val manager = HomeDataManager(viewModelScope)

    /** One-shot navigation events. */
    private val channel = Channel<Effect>()

    /** The single UI state, forwarded from the manager. */
    val state: StateFlow<ModuleState> = manager.state.asStateFlow()

    val gameCount: StateFlow<Int> = manager.gameCount.asStateFlow()

    /**
     * receiveAsFlow hands each event to one receiver only. The default channel is rendezvous, and
     * WhileSubscribed stops collecting when nobody subscribes, so send suspends until the UI
     * collects rather than dropping the event.
     */
    internal val effect: SharedFlow<Effect> =
        channel.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())


    /**
     * Publicly mutable; refresh sets it to true for the whole network and save sequence.
     */
    val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)


    init {
        // Runs after all property initializers above, so manager already exists here.
        fetchAll()
    }

    /** Fetches all home data through the manager. */
    fun fetchAll() {
        manager.fetchAll()
        // Refresh banners directly from the network; not cancelled together with the scope.
        viewModelScope.launch {
            // NonCancellable lets the banner request finish even if viewModelScope is cancelled
            // while it runs.
            withContext(NonCancellable) { manager.refreshBannersFromApi() }
        }
    }

    /** Direct task trigger. */
    fun fetch(set: Set<HomeDataManager.Task>, mode: HomeDataManager.Mode = HomeDataManager.Mode.Debounce) =
        manager.fetch(set, mode)

    fun refresh() {
        // Sync shops on a background thread, no debounce here.
        viewModelScope.launch {
            isRefreshing.value = true
            // Any exception ends up in result, including the IllegalStateException thrown for a
            // null response.
            val result = runCatching {
                // Fetch fresh shops directly from network (not from cache)
                withContext(Dispatchers.IO) {
                    // Blocks an IO thread until the first emission; an empty stream becomes an
                    // error instead of a null.
                    Rest.appsoupApi.getShops().firstOrError().blockingGet()
                    ?: throw IllegalStateException("Response is Null")
                }
            }

            result.onSuccess { freshShops ->
                // Save fresh shops to database
                val success = DataParser.saveShops(freshShops)
                // The timestamp is written only when the save reports success, so a failed save
                // keeps the previous sync time.
                if (success) {
                    SyncInfo.get(SyncInfo.SyncItem.SHOPS).setTimestampAndSave(System.currentTimeMillis())
                }

                // Refresh progress bars
                withContext(NonCancellable) { manager.fetchProgressBar() }
            }

            result.onFailure { it.printStackTrace() }
            // Reached after both success and failure, so the spinner is always cleared once the
            // block completes normally.
            isRefreshing.value = false
        }
    }

    fun tryNavCoupons() {
        launchWithDebounce(tag = "nav-coupons") {
            val effect = when {
                // Without a shop, a dialog tagged with the matching analytics key is sent instead
                // of the navigation.
                shopRepository.hasShop() -> Effect.NavCoupons
                else -> Effect.NoShopDialog(AnalyticsDictionary.COUPONS)
            }
            channel.send(effect)
        }
    }

    fun tryNavCoupon(id: Int) {
        launchWithDebounce(tag = "nav-coupon") {
            val effect = when {
                shopRepository.hasShop() -> Effect.NavCoupon(id)
                else -> Effect.NoShopDialog(AnalyticsDictionary.COUPONS)
            }
            channel.send(effect)
        }
    }

    fun tryNavOffers() {
        launchWithDebounce(tag = "nav-offers") {
            val effect = when {
                shopRepository.hasShop() -> Effect.NavOffers
                else -> Effect.NoShopDialog(AnalyticsDictionary.OFFERS)
            }
            channel.send(effect)
        }
    }

    fun tryNavProgressBar(progressBarId: String) {
        launchWithDebounce(tag = "nav-progressbar") {
            val effect = when {
                shopRepository.hasShop() -> Effect.NavProgressBar(progressBarId)
                else -> Effect.NoShopDialog(AnalyticsDictionary.PROGRESSBAR)
            }
            channel.send(effect)
        }
    }

    fun tryNavEmptyProgressBar() {
        // Uses the same tag as tryNavProgressBar, so the two requests debounce each other.
        launchWithDebounce(tag = "nav-progressbar") {
            channel.send(Effect.NavEmptyProgressBar)
        }
    }

    fun tryNavOffer(id: String) {
        launchWithDebounce(tag = "nav-offer") {
            val effect = when {
                shopRepository.hasShop() -> Effect.NavOffer(id)
                else -> Effect.NoShopDialog(AnalyticsDictionary.OFFERS)
            }
            channel.send(effect)
        }
    }

    fun tryNavGame(game: Game) {
        launchWithDebounce(tag = "nav-game") {
            val effect = when {
                // Login is checked first: a logged-out user without a shop sees the login dialog,
                // not the shop dialog.
                !User.isLoggedIn() -> Effect.NoLoginDialog(NoLoginMessage.GameLogin)
                !shopRepository.hasShop() -> Effect.NoShopDialog(AnalyticsDictionary.GAME)
                else -> Effect.NavGame(game)
            }
            channel.send(effect)
        }
    }

    fun afterRegistrationSuccess() {
        // Keep the previous job when no new one was launched.
        launchWithDebounce(tag = "after-register") {
            // These flags are only set here; checkShowOneTimeInfo reads them, and nothing in this
            // class clears them.
            SharedPrefLocalStorage.SHOW_HOME_TUTORIAL = true
            SharedPrefLocalStorage.SHOW_NEW_USER_COUPONS = true
        }?.let { afterRegisterJob = it }
    }

    /** Check and show 'After Registration' one time messages. */
    fun checkShowOneTimeInfo() {
        launchWithDebounce(tag = "one-time") {
            // Wait for the registration flags to be written before reading them
            afterRegisterJob?.join()

            // Only one effect is sent per call, and the tutorial comes first: if both flags are
            // true, only NavHomeTutorial is sent.
            val effect = when {
                SharedPrefLocalStorage.SHOW_HOME_TUTORIAL -> Effect.NavHomeTutorial
                SharedPrefLocalStorage.SHOW_NEW_USER_COUPONS -> Effect.NavNewUserCouponDialog
                else -> null
            }
            // Only emit when there is a one-time message.
            effect?.let { channel.send(it) }
        }
    }
}
