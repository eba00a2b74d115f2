/*
 * Runs the main screen's background work: it either checks the API version or runs the content
 * sync groups, and it loads the list of game types. initiateDataRefresh picks the path. When the
 * database is due to sync and no check is running, refreshAppVersion fetches the version on an IO
 * thread and reports back on the main thread through ApiVersionListener events. Otherwise
 * refreshData asks each sync manager whether it should sync and starts the ones that say yes. Game
 * types are fetched on their own, filtered to the allowed labels and posted to the games LiveData.
 */
package com.cyvenix.app.presentation.main

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.repositories.GamesRepository
import com.cyvenix.app.functional.services.ApiVersionRepository
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.functional.sync_managers.CouponSyncGroupManager
import com.cyvenix.app.functional.sync_managers.InformationObligationSyncGroupManager
import com.cyvenix.app.functional.sync_managers.NewspaperSyncGroupManager
import com.cyvenix.app.functional.sync_managers.PrivacyPolicySyncGroupManager
import com.cyvenix.app.functional.sync_managers.RecipesSyncGroupManager
import com.cyvenix.app.functional.sync_managers.RegulationsSyncGroupManager
import com.cyvenix.app.functional.sync_managers.SudeSyncGroupManager
import com.cyvenix.app.models.games.GameType
import com.cyvenix.app.models.games.GameTypes
import com.cyvenix.app.models.sync.ActivationMode
import com.cyvenix.app.utils.Android
import com.obridex.mod.v2.events.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class MainActivityViewModel : BaseViewModel() {
    /**
     * refreshAppVersion sets this before its request and clears it in both the success and the
     * error callback, so a check cannot overlap another.
     */
    var isApiVersionInProgress = false
    private val shopRepository = ShopsRepository()
    private val apiVersionRepository = ApiVersionRepository()
    /**
     * Holds only the allowed game types. It is written with postValue because the fetch delivers
     * its result off the main thread.
     */
    val games = MutableLiveData<List<GameType>>()

    fun initiateDataRefresh() {
        // For example, if a sync is due but a version check is still running, the call goes
        // straight to refreshData instead of starting a second check.
        if (Android.shouldSyncDatabase() && !isApiVersionInProgress) {
            refreshAppVersion()
        } else {
            refreshData()
        }
    }

    /**
     * Each group is checked and started on its own, in this order, and one group's decision does
     * not affect the others. Newspapers also need a selected shop.
     */
    fun refreshData() {
        refreshRecipes()
        refreshNewspapers()
        refreshRegulationIfShould()
        refreshPrivacyPolicyIfShould()
        refreshInformationObligationIfShould()
        saveSudeIfShould()
    }

    private fun refreshCoupons() {
        if (CouponSyncGroupManager.shouldSyncData()) {
            CouponSyncGroupManager.syncData()
        }
    }

    private fun refreshRecipes() {
        if (RecipesSyncGroupManager.shouldSyncData()) {
            RecipesSyncGroupManager.syncData()
        }
    }

    private fun refreshNewspapers() {
        if (shopRepository.getSelectedShop() != null && NewspaperSyncGroupManager.shouldSyncNewspaperData()) {
            NewspaperSyncGroupManager.syncData()
        }
    }

    private fun refreshRegulationIfShould() {
        if (RegulationsSyncGroupManager.shouldSyncData()) {
            RegulationsSyncGroupManager.syncData()
        }
    }

    private fun refreshPrivacyPolicyIfShould() {
        if (PrivacyPolicySyncGroupManager.shouldSyncData()) {
            PrivacyPolicySyncGroupManager.syncData()
        }
    }

    private fun refreshInformationObligationIfShould() {
        if (InformationObligationSyncGroupManager.shouldSyncData()) {
            InformationObligationSyncGroupManager.syncData()
        }
    }

    private fun saveSudeIfShould() {
        if (SudeSyncGroupManager.shouldSyncData()) {
            SudeSyncGroupManager.syncData()
        }
    }

    private fun refreshAppVersion() {
        isApiVersionInProgress = true
        // The request subscribes on the IO scheduler and observes on the main thread, so the
        // storage writes and event posts below run on the main thread.
        rxDisposer.add(apiVersionRepository.fetchApiVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isApiVersionInProgress = false
                    Event.Bus.post(ApiVersionListener::class.java).onError()
                },
                onSuccess = {
                    isApiVersionInProgress = false

                    // These settings are saved with every response, so an earlier update flag or
                    // mode does not outlive the version that set it.
                    SharedPrefLocalStorage.UPDATE_APP.setValue(Android.doesAppNeedUpdate(it.model.mobileVersion.androidVersion))
                    SharedPrefLocalStorage.COUPON_ACTIVATION_MODE.setValue(
                        it.model.couponActivationMode?.android ?: ActivationMode.defaultMode()
                    )
                    SharedPrefLocalStorage.REPORT_ERRORS.setValue(it.model.registrationProblemsForm?.value?.toInt() == 1)
                    if (Android.doesAppNeedUpdate(it.model.mobileVersion.androidVersion)) {
                        // When an update is required, listeners get onAppVersionChanged and do not
                        // get onSuccess for this response.
                        Event.Bus.post(ApiVersionListener::class.java).onAppVersionChanged()
                    } else {
                        Event.Bus.post(ApiVersionListener::class.java).onSuccess(it)
                    }
                }
            ))
    }

    /**
     * There is no observeOn here, so the result arrives on an IO thread. Errors are ignored and
     * games keeps its previous value.
     */
    fun fetchGamesFromRepository() {
        rxDisposer.add(
            GamesRepository.getGamesTypes()
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { },
                    onSuccess = {
                        processGames(it.games ?: emptyList())
                    }
                )
        )
    }

    /**
     * Keeps only the types whose label_mobile is in GameTypes.allowedGames(), in their original
     * order. An empty input posts an empty list.
     */
    private fun processGames(gameTypes: List<GameType>) {
        val list = gameTypes.filter { GameTypes.allowedGames().contains(it.label_mobile) }
        games.postValue(list)
    }

    fun setTutorialComplete() {
        SharedPrefLocalStorage.SHOW_HOME_TUTORIAL = false
    }
}
