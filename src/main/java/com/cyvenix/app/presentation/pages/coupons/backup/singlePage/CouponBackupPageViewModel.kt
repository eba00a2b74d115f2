/*
 * Supplies a single-coupon backup page with one-item lists through data: a sync-in-progress or
 * sync-failed marker, an empty marker, or the coupon paired with its activation flag. refreshData
 * reads the global coupon sync state and picks which of these to post. Only the finished state
 * reaches showCoupon, which loads the coupon and then its stored backup state before posting.
 * refreshCoupons only starts a new sync, so the page changes only after refreshData runs again.
 */
package com.cyvenix.app.presentation.pages.coupons.backup.singlePage

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData

import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.repositories.CouponRepository
import com.cyvenix.app.functional.sync_managers.CouponSyncGroupManager
import com.cyvenix.app.functional.sync_managers.CouponSyncState
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.cyvenix.app.presentation.pages.coupons.backup.CouponWithState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CouponBackupPageViewModel : BaseViewModel() {

    val couponRepository = CouponRepository()

    /**
     * Every post replaces the whole list with exactly one element. postValue can be called from
     * any thread, so the background callbacks below can publish directly.
     */
    val data = MutableLiveData<List<Any>>()

    /**
     * The coupon is loaded only once sync has finished; the other two states post a marker without
     * touching the repository.
     */
    fun refreshData(id: Int) {
        when (CouponSyncGroupManager.getCouponSyncState()) {
            CouponSyncState.IN_PROGRESS -> setInProgresData()
            CouponSyncState.FINISHED -> showCoupon(id)
            CouponSyncState.FAILED -> setFailureData()
        }
    }

    fun refreshCoupons() {
        CouponSyncGroupManager.syncData()
    }

    /**
     * Errors in the coupon load or in the state query both post EmptyData, so the page always gets
     * some item.
     */
    @SuppressLint("CheckResult")
    fun showCoupon(id: Int) {
        rxDisposer.add(
            couponRepository.getCouponById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Starts a second query for the backup state of this one id. The flag is true
                    // when the coupon's active type is always_active or the first returned state
                    // is activated. For example, with another active type and an empty state list,
                    // firstOrNull gives null and the flag is false. A null coupon also posts
                    // EmptyData.
                    rxDisposer.add(couponRepository.getCouponBackupStates(listOf(id)).subscribeBy(
                        onError = {
                            data.postValue(listOf(EmptyData()))
                        },
                        onSuccess = { states ->
                            if (it != null)
                                data.postValue(
                                    listOf(
                                        CouponWithState(
                                            it,
                                            it.active == "always_active" || states.firstOrNull()?.isActivated == true
                                        )
                                    )
                                )
                            else
                                data.postValue(listOf(EmptyData()))
                        }
                    ))
                }.subscribeBy(
                    onError = {
                        data.postValue(listOf(EmptyData()))
                    }
                )
        )
    }

    fun setInProgresData() {
        data.postValue(listOf(SyncInProgressData()))
    }

    fun setFailureData() {
        data.postValue(listOf(SyncFailedData()))
    }
}
