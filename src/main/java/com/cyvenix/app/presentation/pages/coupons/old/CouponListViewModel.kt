/*
 * Loads coupons from CouponRepository on an IO thread and publishes them to couponList on the main
 * thread, in reverse of the repository's order. An empty result or an error publishes a single
 * EmptyData placeholder instead. When CouponSyncGroupManager reports a sync is due, refreshData
 * also starts one. The two state setters replace the whole list with one marker item.
 */
package com.cyvenix.app.presentation.pages.coupons.old

import androidx.lifecycle.MutableLiveData

import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.repositories.CouponRepository
import com.cyvenix.app.functional.sync_managers.CouponSyncGroupManager
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class CouponListViewModel: BaseViewModel() {

    private val couponRepository = CouponRepository()

    var couponList: MutableLiveData<List<Any>> = MutableLiveData()

    /**
     * The stored coupons are loaded in both branches, and a due sync is started only after that
     * load is subscribed.
     */
    fun refreshData(delay: Long = 0){
        if (CouponSyncGroupManager.shouldSyncData()){
            getCoupons(delay)
            CouponSyncGroupManager.syncData()
        } else {
            getCoupons(delay)
        }
    }

    fun getCoupons(delay: Long = 0){
        val disp = couponRepository
            .getCoupons()
            .subscribeOn(Schedulers.io())
            .delay(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                if (it.isEmpty()){
                    couponList.value = listOf( EmptyData())
                } else {
                    couponList.value = it.reversed()
                }
            }, {
                // Errors are shown the same way as an empty result.
                couponList.value = listOf(EmptyData())
            })

        // Hands the subscription to the base view model's disposables.
        disp.addToDisposables()
    }

    fun setInProgressState(){
        couponList.value = listOf(SyncInProgressData())
    }

    fun setFailureState(){
        couponList.value = listOf(SyncFailedData())
    }

}
