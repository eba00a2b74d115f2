/*
 * Drives a single coupon screen by posting one-item lists to data. The list holds a placeholder
 * while a coupon sync runs or after it fails, or the coupon once the sync has finished.
 * refreshData picks which from CouponSyncGroupManager's state, while refreshCoupons only starts a
 * sync and posts nothing.
 */
package com.cyvenix.app.presentation.pages.coupons.old.singlePage

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.repositories.CouponRepository
import com.cyvenix.app.functional.sync_managers.CouponSyncGroupManager
import com.cyvenix.app.functional.sync_managers.CouponSyncState
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CouponPageViewModel : BaseViewModel() {

    // region - Variables

    val couponRepository: CouponRepository = CouponRepository()

    val data = MutableLiveData<List<Any>>()

    // endregion

    // region - Functions

    fun refreshData(id: Int) {

        // Any other state leaves data holding the last posted value.
        when(CouponSyncGroupManager.getCouponSyncState()) {

            CouponSyncState.IN_PROGRESS -> setInProgresData()

            CouponSyncState.FINISHED -> showCoupon(id)

            CouponSyncState.FAILED -> setFailureData()

            else -> {}
        }
    }

    fun refreshCoupons() {
        CouponSyncGroupManager.syncData()
    }

    fun showCoupon(id: Int) {

        // The lookup runs on the io scheduler. A null coupon and an error both post EmptyData, so
        // a missing coupon looks the same as a failed read.
        rxDisposer.add(couponRepository.getCouponById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { coupon -> if (coupon != null) data.postValue(listOf(coupon)) else data.postValue(listOf(EmptyData())) },
                { data.postValue(listOf(EmptyData())) }
            )
        )
    }

    fun setInProgresData() {
        data.postValue(listOf(SyncInProgressData()))
    }

    fun setFailureData() {
        data.postValue(listOf(SyncFailedData()))
    }

    // endregion
}
