/*
 * Drives the newspapers list: refreshData loads the selected shop into selectedShop, then either
 * fetches newspapers or starts a sync. Every outcome goes into the one newspapersList stream,
 * either as real items or as a lone marker (ShopNotSelectedItem, SyncInProgressData,
 * SyncFailedData, EmptyData), so observers tell states apart by element type. Rx work runs off the
 * main thread and its results return on it. Subscriptions are held in rxDisposer.
 */
package com.cyvenix.app.presentation.pages.newspapersPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.rest.RestApiError
import com.cyvenix.app.functional.services.NewspapersRepository
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.functional.sync_managers.NewspaperSyncGroupManager
import com.cyvenix.app.functional.sync_managers.NewspaperSyncState
import com.cyvenix.app.models.shops.Shop
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.hadilq.liveevent.LiveEvent

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class NewspapersPageViewModel: BaseViewModel() {

    private val newspapersRepository = NewspapersRepository()
    private val shopRepository = ShopsRepository()

    var selectedShop = MutableLiveData<Shop?>()

    /**
     * A LiveEvent, so each list is sent as a one-off event instead of being replayed to observers
     * as lasting state.
     */
    private val _event = LiveEvent<List<Any>>()
    val newspapersList: LiveData<List<Any>>
        get() = _event

    fun refreshData() {
        getShop()
        refreshNewspapers()
    }

    fun isShopSelected(): Boolean {
        return shopRepository.isShopSelected()
    }

    fun getShop() {
        rxDisposer.add(
            Single.fromCallable { shopRepository.getSelectedShop() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { selectedShop.postValue(null) }
                .subscribe({
                    selectedShop.postValue(it)
                }, {})
        )
    }

    fun getNewspapers() {
        // Check if user has selected a shop
        if (!isShopSelected()) {
            _event.postValue(listOf(ShopNotSelectedItem()))
            return
        }

        // A missing shop outranks a running sync, and the repository is queried only when neither
        // case applies.
        if (NewspaperSyncGroupManager.getNewspaperSyncState() == NewspaperSyncState.IN_PROGRESS) {
            setInProgressState()
            return
        }

        rxDisposer.add(
            newspapersRepository.getNewspapers()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        _event.value = listOf(EmptyData())
                    },
                    onSuccess = {
                        if (RestApiError.resolveNoNetworkError() == RestApiError.ErrorType.NoInternetConnection) {
                            setFailureState()
                            return@subscribeBy
                        }
                        if (it.isEmpty()) {
                            _event.value = listOf(EmptyData())
                            return@subscribeBy
                        }
                        _event.value = it
                    }
                )
        )
    }

    fun refreshNewspapers() {
        // When a sync is due, only syncData runs; getNewspapers is not called and this method
        // posts nothing itself.
        if (!NewspaperSyncGroupManager.shouldSyncData())
            getNewspapers()
        else
            NewspaperSyncGroupManager.syncData()
    }

    fun setInProgressState() {
        _event.postValue(listOf(SyncInProgressData()))
    }

    fun setFailureState() {
        _event.postValue(listOf(SyncFailedData()))
    }
}
