/*
 * Holds the list the page renders and turns sync status into it. setState reads
 * SudeSyncGroupManager's state, getSude loads content from ConsentRepository, and the set*State
 * methods replace the list with one marker item. Every result goes through postValue.
 */
package com.cyvenix.app.presentation.pages.consents.sude

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.services.ConsentRepository
import com.cyvenix.app.functional.sync_managers.SudeSyncGroupManager
import com.cyvenix.app.functional.sync_managers.SudeSyncState
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class SudePageViewModel : BaseViewModel(){

    var sudeList = MutableLiveData<List<Any>>()
    var error = MutableLiveData<Throwable>()

    private fun handleDataState(){
        // FINISHED and FAILED both read the repository; IN_PROGRESS shows a progress item, and
        // other states post nothing.
        when(SudeSyncGroupManager.getSyncState()){
            SudeSyncState.FINISHED -> {
                getSude()
            }
            SudeSyncState.FAILED -> {
                getSude()
            }
            SudeSyncState.IN_PROGRESS -> {
                setInProgressState()
            }
            else -> {
            }
        }
    }

    fun  setState (){
        handleDataState()
    }

    fun getSude(){
        // The repository call runs on a computation thread and results return on the main thread;
        // on error an empty list is posted before the error, and the page's error observer then
        // replaces it with a failure item.
        rxDisposer.add(Single.just(Unit)
            .subscribeOn(Schedulers.computation())
            .map { ConsentRepository.getSude() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy (
                onError = {
                    sudeList.postValue(listOf())
                    error.postValue(it)
                },
                onSuccess = {
                    sudeList.postValue(it)
                }
            ))
    }

    fun refreshData(){
        SudeSyncGroupManager.syncData()
    }

    fun setInProgressState(){
        sudeList.postValue(listOf(SyncInProgressData()))
    }

    fun setFailureState(){
        sudeList.postValue(listOf(SyncFailedData()))
    }
}
