/*
 * Builds the list shown on the coupon backup screen. Coupons are loaded from CouponRepository on
 * an io thread, then their stored activation states are fetched by id, and each coupon is paired
 * with a computed flag as a CouponWithState. Observers of couponList get either these rows or a
 * single marker item for the empty, error, in-progress and sync-failed cases.
 */
package com.cyvenix.app.presentation.pages.coupons.backup

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.repositories.CouponRepository
import com.cyvenix.app.functional.sync_managers.CouponSyncGroupManager
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CouponBackupListViewModel : BaseViewModel() {

    private val couponRepository = CouponRepository()
    var couponList = MutableLiveData<List<Any>>()

    fun refreshData(delay: Long = 0L) {
        // Local coupons are loaded in both branches; when a sync is due, the group sync is started
        // right after the load request.
        if (CouponSyncGroupManager.shouldSyncData()) {
            getCoupons(delay = delay)
            CouponSyncGroupManager.syncData()
        } else {
            getCoupons(delay = delay)
        }
    }

    fun getCoupons(delay: Long = 0L) {
        rxDisposer.add(
            couponRepository.getCoupons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { coupons ->
                    val couponIds = coupons.map { it.id }
                    // The inner state lookup is added to rxDisposer as well, so it is disposed
                    // with the view model together with the outer chain.
                    rxDisposer.add(couponRepository.getCouponBackupStates(couponIds).subscribeBy(
                        onError = { couponList.value = listOf(EmptyData()) },
                        onSuccess = { localCouponStatesFromDb ->
                            if (coupons.isEmpty()) {
                                // An empty result becomes one EmptyData row, not an empty list.
                                couponList.value = listOf(EmptyData())
                            } else {
                                // Keyed by coupon id for constant-time lookup per coupon.
                                val hashMapLocalDBCoupons =
                                    localCouponStatesFromDb.associateBy { it.id }
                                // The output is reversed, so the last coupon from the repository
                                // is shown first.
                                couponList.value = coupons.map { coupon ->
                                    CouponWithState(
                                        coupon,
                                        if (User.isLoggedIn()) {
                                            // Logged-out users see nothing activated;
                                            // "always_active" coupons are always on; the others
                                            // take the stored flag, so a coupon id with no stored
                                            // row comes out false.
                                            if (coupon.active != "always_active") (hashMapLocalDBCoupons[coupon.id]?.isActivated
                                                ?: false) else true
                                        } else {
                                            false
                                        }
                                    )
                                }.reversed()
                            }
                        }
                    ))
                }.subscribeBy(onError = { couponList.value = listOf(EmptyData()) })
        )
    }

    /**
     * Replaces any coupon rows with one progress marker that the list renders as a status entry.
     */
    fun setInProgressState() {
        couponList.value = listOf(SyncInProgressData())
    }

    fun setFailureState() {
        couponList.value = listOf(SyncFailedData())
    }
}
