/*
 * Holds the list the information obligation page displays and decides how to fill it from the sync
 * state. Real content comes from ConsentRepository on a background thread. Sync progress and
 * failure are shown as single-item lists of placeholder objects, and load errors are also
 * published on the error LiveData.
 */
package com.cyvenix.app.presentation.pages.consents.informationObligation

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.services.ConsentRepository
import com.cyvenix.app.functional.sync_managers.InformationObligationSyncGroupManager
import com.cyvenix.app.functional.sync_managers.InformationObligationSyncState
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class InformationObligationViewModel : BaseViewModel() {
    /**
     * Holds mixed element types: either repository results or a single SyncInProgressData or
     * SyncFailedData, and the page switches on the first element.
     */
    var informationObligationList = MutableLiveData<List<Any>>()
    var error = MutableLiveData<Throwable>()

    fun setState() {
        handleDataState()
    }

    fun getInformationObligation() {
        // On error an empty list is posted alongside the throwable; the page ignores the empty
        // list and reacts to the error by posting the failure item.
        rxDisposer.add(Single.just(Unit)
                .subscribeOn(Schedulers.computation())
                .map { ConsentRepository.getInformationObligation() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            informationObligationList.postValue(emptyList())
                            error.postValue(it)
                        },
                        onSuccess = {
                            informationObligationList.postValue(it)
                        }
                ))
    }

    private fun handleDataState() {
        when (InformationObligationSyncGroupManager.getSyncState()) {
            InformationObligationSyncState.FINISHED -> getInformationObligation()
            InformationObligationSyncState.FAILED -> getInformationObligation()
            InformationObligationSyncState.IN_PROGRESS -> setInProgressState()
            else -> {}
        }
    }

    fun refreshData() {
        InformationObligationSyncGroupManager.syncData()
    }

    fun setInProgressState() {
        informationObligationList.postValue(
                listOf(
                        SyncInProgressData()
                )
        )
    }

    fun setFailureState() {
        informationObligationList.postValue(
                listOf(
                        SyncFailedData()
                )
        )
    }
}
