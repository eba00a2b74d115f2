/*
 * Builds the coupon list the user sees and runs coupon activation. getCoupons pairs coupons with
 * their counters on the io scheduler and drops some of them, then postFilteredCoupons applies the
 * new-user window and won-prize checks, sorts, and posts through couponList. couponList holds
 * either CouponForcom items or a single state marker (EmptyData, SyncInProgressData,
 * SyncFailedData). activateCoupon reads the coupons back from couponList, activates one either
 * locally or through the loyalty API, and can rewrite the shown list via simulateCouponActivate.
 * activateAllCoupons runs that over the eligible coupons and posts one combined result to
 * activationStatus, while pending per-coupon requests sit in activateCouponDisposers until
 * onCleared.
 */
package com.cyvenix.app.presentation.pages.coupons.forcom

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.events.AnalyticsCouponEvents
import com.cyvenix.app.functional.repositories.CouponRepository
import com.cyvenix.app.functional.repositories.GamesRepository
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.sync.DataParser
import com.cyvenix.app.functional.sync_managers.CouponSyncGroupManager
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.coupons.CouponActiveType
import com.cyvenix.app.models.coupons.CouponBackupState
import com.cyvenix.app.models.games.Game
import com.cyvenix.app.models.games.GameType
import com.cyvenix.app.models.games.GameTypes
import com.cyvenix.app.models.games.findNextGamePopup
import com.cyvenix.app.models.loyalty.Counter
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.cyvenix.app.presentation.custom_views.ActivateAllCouponsView
import com.cyvenix.app.presentation.custom_views.CouponSwitchBarView
import com.cyvenix.app.repositories.LoyaltyRepository
import com.cyvenix.app.utils.CompositeDisposableMap
import com.cyvenix.app.utils.LecEvent
import com.cyvenix.app.utils.MessageExpertUtils
import com.hadilq.liveevent.LiveEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CouponForcomListViewModel : BaseViewModel() {

    private val couponRepository = CouponRepository()
    private val gamesRepository = GamesRepository()
    /**
     * Receives the first popup game found by processGames, or null when none of the allowed game
     * types has one.
     */
    val newGame = MutableLiveData<Game>()

    val couponList: MutableLiveData<LecEvent<List<Any>>> = MutableLiveData()
    /**
     * Typed Any because it carries either a SingleCouponActivationStatus from one activation or an
     * ActivateAllCouponsView.CouponActivationStatus from activateAllCoupons.
     */
    var activationStatus: MutableLiveData<LecEvent<Any>> = MutableLiveData()
    /**
     * Set by postFilteredCoupons; true only while the user is still inside the new-user coupon
     * window.
     */
    val showNewUserCoupons: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Fires after an activation only when the caller passed checkCouponsActivationState = true.
     */
    val checkCouponsActivationState = LiveEvent<Unit>()
    val switchBarViewState = MutableLiveData<CouponSwitchBarView.CouponMode>()

    /**
     * Keyed by coupon id, so blockUntilComplete can tell whether a request for that same coupon is
     * still pending.
     */
    private val activateCouponDisposers = CompositeDisposableMap()

    enum class SingleCouponActivationStatus {
        SUCCESS, FAILURE
    }

    /**
     * Promotion counters and games load only for a logged-in user, but the coupon sync always
     * runs.
     */
    fun refreshData() {
        if (User.isLoggedIn()) {
            LoyaltyRepository.getPromotionCounters()
            fetchGamesFromRepository()
        }
        CouponSyncGroupManager.syncData()
    }

    fun getCoupons(
        delay: Long = 0,
        couponToggle: CouponSwitchBarView.CouponMode = CouponSwitchBarView.CouponMode.CURRENT
    ) {
        // zipWith pairs the coupon emission with the counters emission, and the optional delay
        // postpones that coupon emission by the given milliseconds.
        val disposable = couponRepository.getCoupons(couponToggle)
            .subscribeOn(Schedulers.io())
            .delay(delay, TimeUnit.MILLISECONDS)
            .zipWith(
                couponRepository.getCounters(),
                BiFunction { response: List<Coupon>, citizenCounters: List<Counter> ->
                    val counterById = citizenCounters.associateBy { it.id }
                    // associateBy keeps the last counter for a repeated id; each coupon gets one
                    // counter by counter_id and another by external_id.
                    response.map { CouponForcom(it, counterById[it.counter_id], counterById[it.external_id]) }
                        .filter {
                            // A coupon is dropped when its counter value is zero or below (3
                            // stays, 0 goes); a missing counter or missing value keeps it.
                            it.counter?.value?.let { couponCounterValue ->
                                couponCounterValue > 0
                            } ?: true
                        }
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val filteredList =
                    if (User.isLoggedIn())
                        // For logged-in users, a coupon with an external_id but no matching
                        // external counter is hidden; coupons without an external_id always pass.
                        it.filter { couponForcom ->
                            !(!couponForcom.coupon.external_id.isNullOrEmpty() && couponForcom.externalCounter == null)
                        }
                    else it

                if (filteredList.isEmpty()) {
                    // The analytics event marks only the case where this login filter removed
                    // everything, not an empty source list.
                    if (it.isNotEmpty()) {
                        AnalyticsManager.logEmptyCouponListEvent()
                    }
                    couponList.value = LecEvent(listOf(EmptyData()))
                } else {
                    // The list is reversed before the later sort; sortedWith is stable, so this
                    // reversal decides the order among coupons with equal sort keys.
                    postFilteredCoupons(filteredList.reversed())
                }
            }, {
                // Any failure while loading coupons or counters shows the empty state rather than
                // an error.
                couponList.value = LecEvent(listOf(EmptyData()))
            })

        disposable.addToDisposables()
    }

    private fun postFilteredCoupons(coupons: List<CouponForcom>) {
        // false sorts before true, so regular coupons come before new-user-only ones and non-prize
        // coupons before prize ones.
        val comparator =
            compareBy<CouponForcom> { it.coupon.newUserOnly }.thenBy { it.coupon.couponPrize }
        // The won-coupon ids are read once, before the asynchronous chain starts.
        val allWonCouponsIds = GamesRepository.allWonCoupons()
        // A registration time of zero or less empties the chain, which flatMapSingle turns into an
        // error, so onErrorReturn yields false. Example: registered 3 days ago with a 7-day window
        // gives 3 < 7, true; a missing window value falls back to 0 and gives false.
        val disposable = Single.fromCallable { User.getCurrentUserRegistrationTime() }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .filter { it > 0 }
            .map { System.currentTimeMillis() - it }
            .map { TimeUnit.MILLISECONDS.toDays(it) }
            .flatMapSingle { days -> Rest.appsoupApi.getApiVersion().map { days to it } }
            .map {
                val timeSinceRegistration = it.first
                val couponDurationDays = it.second.model.newUserCouponDurationDays?.value ?: 0
                timeSinceRegistration < couponDurationDays
            }
            .onErrorReturn {
                // Any failure, including the version request, hides new-user-only coupons.
                false
            }
            .subscribeBy(
                onSuccess = {
                    showNewUserCoupons.postValue(it)

                    (coupons
                        .filter { couponForcom ->
                            !(couponForcom.coupon.newUserOnly && !it)
                        }
                        .filter { couponForcom ->
                            !(couponForcom.coupon.couponPrize && !allWonCouponsIds.contains(
                                couponForcom.coupon.id.toLong()
                            ))
                        }
                        .sortedWith(comparator)
                        .takeIf { it.isNotEmpty() } ?: listOf(EmptyData()))
                        .let {
                            // By this point new-user-only coupons are gone when the flag is false
                            // and prize coupons are gone unless their id is among the won ones; if
                            // nothing is left, a single EmptyData item is posted instead.
                            couponList.postValue(LecEvent(it))
                        }
                }
            )
        rxDisposer.add(disposable)
    }

    /**
     * Updates the given list in place so the UI shows the coupon as activated without reloading;
     * an item not found in the list changes nothing.
     */
    private fun simulateCouponActivate(
        item: CouponForcom,
        list: MutableList<CouponForcom>
    ) {
        // Locked because activateAllCoupons can complete several activations against the same
        // list.
        synchronized(list) {
            list.indexOf(item).takeIf { it != -1 }?.let { position ->
                if (item.coupon.external_id.isNullOrEmpty()) {
                    val coupon = item.coupon
                    // The copy shares this mutated coupon object, so the original item also shows
                    // the new backup state.
                    coupon.activationBackupState = true
                    list.removeAt(position)
                    list.add(position, item.copy(coupon = coupon))
                    // A fresh copy is posted so observers get a new list instance rather than the
                    // one still being modified.
                    couponList.postValue(LecEvent(list.toMutableList()))
                } else if (
                    item.coupon.external_id != null && item.externalCounter != null
                ) {
                    list.removeAt(position)
                    // The replacement counter takes its id from counter_id, or "failed" when that
                    // is null, and its description from the coupon's own counter.
                    list.add(
                        position,
                        item.copy(
                            externalCounter = Counter(
                                id = item.coupon.counter_id ?: "failed",
                                description = item.counter?.description,
                                value = 999,
                            )
                        )
                    )

                    couponList.postValue(LecEvent(list.toMutableList()))
                }
            }
        }
    }

    /**
     * In every branch the action callback runs exactly once: with the request result, with false
     * when it cannot be attempted, or with true when the coupon is already active or the call is
     * skipped.
     */
    fun activateCoupon(
        item: CouponForcom,
        shouldUpdateListData: Boolean = false,
        couponList: MutableList<CouponForcom>? = null,
        blockUntilComplete: Boolean = false,
        checkCouponsActivationState: Boolean = false,
        action: (Boolean) -> Unit
    ) {
        val couponId = item.coupon.id
        // Records the result on the item, optionally pings checkCouponsActivationState, and then
        // forwards the result to the caller.
        val activationComplete: (Boolean) -> Unit = {
            item.activatedSuccessfully = it
            if (checkCouponsActivationState) {
                this@CouponForcomListViewModel.checkCouponsActivationState.postValue(Unit)
            }
            action(it)
        }
        // With blockUntilComplete, a coupon whose earlier request is still pending is not sent
        // again and simply reports true.
        if (!item.isActivated(User.isLoggedIn()) &&
            (!blockUntilComplete || activateCouponDisposers.isDisposed(couponId))
        ) {
            // Without a caller list, the default is a mutable copy of the CouponForcom items now
            // shown.
            val list = couponList
                ?: this.couponList.value?.data.orEmpty().filterIsInstance<CouponForcom>()
                    .toMutableList()
            // A local coupon is activated only on the device: its backup state is set, saved on
            // the coupon and stored through DataParser, with no network call.
            if (item.coupon.external_id.isNullOrEmpty()) {
                val coupon = item.coupon
                coupon.activationBackupState = true
                coupon.save()
                DataParser.saveCouponBackupState(
                    CouponBackupState(
                        coupon.id,
                        true
                    )
                )
                MessageExpertUtils.reportCouponActivation(
                    item.coupon.external_id,
                    item.coupon.budgetValue
                )
                if (shouldUpdateListData) {
                    simulateCouponActivate(item, list)
                }
                activationStatus.postValue(LecEvent(SingleCouponActivationStatus.SUCCESS))
                activationComplete(true)
            } else if (
                item.coupon.external_id != null &&
                item.externalCounter != null
            ) {
                // An external coupon with a counter is activated through the loyalty API; on
                // success the promotion counters are reloaded.
                val disposable = Rest.loyaltyApi.activateCoupon(item.coupon.external_id.orEmpty())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        LoyaltyRepository.getPromotionCounters()
                        item.activatedSuccessfully = true
                        if (shouldUpdateListData) {
                            simulateCouponActivate(item, list)
                        }
                        Log.d(
                            "Activation",
                            "${item.coupon.budgetValue} value changed ${item.externalCounter?.value}"
                        )
                        activationComplete(true)
                        MessageExpertUtils.reportCouponActivation(
                            item.coupon.external_id,
                            item.coupon.budgetValue
                        )
                        activationStatus.postValue(LecEvent(SingleCouponActivationStatus.SUCCESS))
                    }, {
                        activationStatus.postValue(LecEvent(SingleCouponActivationStatus.FAILURE))
                        activationComplete(false)
                        it.printStackTrace()
                    })
                activateCouponDisposers.add(couponId, disposable)
            } else {
                // A coupon with an external_id but no external counter fails at once, without a
                // request.
                activationComplete(false)
                activationStatus.postValue(LecEvent(SingleCouponActivationStatus.FAILURE))
            }
        } else {
            activationComplete(true)
        }
    }

    /**
     * Turns the callback into a single boolean emission followed by completion; request errors
     * arrive as false, not as an error signal.
     */
    fun activateCouponRx(
        item: CouponForcom,
        shouldUpdateListData: Boolean = false,
        list: MutableList<CouponForcom>
    ): Observable<Boolean> {
        return Flowable.create<Boolean>({ emitter ->
            activateCoupon(
                item,
                shouldUpdateListData,
                list
            ) {
                emitter.onNext(it)
                emitter.onComplete()
            }
        }, BackpressureStrategy.LATEST)
            .toObservable()
    }

    /**
     * Works on a copy of the shown coupons, which each activation updates and reposts.
     */
    fun activateAllCoupons() {
        val list = this@CouponForcomListViewModel.couponList.value?.data.orEmpty()
            .filterIsInstance<CouponForcom>()
            .toMutableList()

        Single.just(list)
            .observeOn(Schedulers.computation())
            .map {
                // Guests get nothing. A logged-in user gets user-active coupons with an external
                // counter value of at least 1000, plus local coupons not yet activated.
                it
                    .filter { couponForcom ->
                        if (User.isLoggedIn())
                            (couponForcom.coupon.active == CouponActiveType.USER_ACTIVE.type &&
                                    (couponForcom.externalCounter?.value ?: 0) >= 1000) ||
                                    (couponForcom.coupon.external_id.isNullOrEmpty() && !couponForcom.coupon.isLocalCouponActivated)
                        else false
                        }
                    .filter {
                    // Prize coupons also need their id among the won coupons.
                    !(it.coupon.couponPrize && !GamesRepository.allWonCoupons().contains(it.coupon.id.toLong()))
                }
            }
            .flatMapObservable { Observable.fromIterable(it) }
            .subscribeOn(Schedulers.io())
            .flatMap { coupon ->
                AnalyticsManager.logEventOnCouponActivation(
                    AnalyticsCouponEvents.COUPON_ACTIVATION,
                    AnalyticsParameterValues.COUPONS_NAME_IF_SELECTED_ACTIVATE_ALL.paramName,
                    AnalyticsParameterValues.COUPONS_TYPE_IF_SELECTED_ACTIVATE_ALL.paramName,
                    AnalyticsParameterValues.COUPONS_ACTIVATE_ALL.paramName,
                    "0"
                )
                // shouldUpdateListData is true, so every success rewrites the shared list and
                // reposts it.
                activateCouponRx(coupon, true, list)
                    .onErrorReturn {
                        Log.i(
                            "ActivationStatus",
                            "Coupon failed to activate ${coupon.coupon.budgetValue} error: ${it.message}"
                        )
                        // Failures become false, so one failing coupon does not stop the others;
                        // the next log line still runs for them.
                        false
                    }
                    .map {
                        Log.i("ActivationStatus", "Coupon activated ${coupon.coupon.budgetValue}")
                        coupon to it
                    }
            }
            .toList()
            .delay(2, TimeUnit.SECONDS)
            .subscribe({ results ->
                val activationStatus =
                    results.filter { !it.second }.let {
                        // Example: three results with one false give FINISHED_WITH_ERRORS; all
                        // true gives FINISHED_SUCCESSFULlY; no eligible coupons at all gives
                        // FAILED.
                        when {
                            it.isNotEmpty() -> ActivateAllCouponsView.CouponActivationStatus.FINISHED_WITH_ERRORS
                            results.isNotEmpty() -> ActivateAllCouponsView.CouponActivationStatus.FINISHED_SUCCESSFULlY
                            else -> ActivateAllCouponsView.CouponActivationStatus.FAILED
                        }
                    }
                activationStatus.let {
                    this@CouponForcomListViewModel.activationStatus.postValue(LecEvent(it))
                }
            }, {
                activationStatus.postValue(LecEvent(ActivateAllCouponsView.CouponActivationStatus.FAILED))
            })
            .let { it.addToDisposables() }
    }

    /**
     * Replaces the whole list with a single progress marker.
     */
    fun setInProgressState() {
        couponList.value = LecEvent(listOf(SyncInProgressData()))
    }

    /**
     * Replaces the whole list with a single failure marker.
     */
    fun setFailureState() {
        couponList.value = LecEvent(listOf(SyncFailedData()))
    }

    fun checkCouponsActivation() {
    }

    override fun onCleared() {
        // Cancels pending activation requests before the base class cleans up.
        activateCouponDisposers.dispose()
        super.onCleared()
    }

    fun fetchGamesFromRepository() {
        // Errors are ignored, so newGame keeps its previous value.
        GamesRepository
            .getGamesTypes()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {

                },
                onSuccess = {
                    processGames(it.games.orEmpty())
                }
            )
            .let { it.addToDisposables() }
    }

    private fun processGames(gameTypes: List<GameType>) {
        var result: Game? = null

        // Takes the first allowed game type that has a popup to show
        for (gameType in gameTypes.filter { GameTypes.allowedGames().contains(it.label_mobile) }) {
            // Game types are checked in list order, and only those whose label_mobile is allowed.
            val game = gameType.findNextGamePopup()
            if (game != null) {
                result = game
                break
            }
        }

        // Posts even when result is null, which clears any game shown before.
        result.let { newGame.postValue(it) }
    }
}
