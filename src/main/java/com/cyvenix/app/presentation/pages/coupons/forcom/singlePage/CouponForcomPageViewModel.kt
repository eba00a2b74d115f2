/*
 * The view model loads one coupon for a page and exposes it through data as a one-item list: a
 * CouponForcom, a SyncInProgressData or SyncFailedData marker, or an empty list when loading
 * fails. Expired coupons are signalled through eventCouponExpired instead. refreshData decides
 * whether to fetch the single coupon or only refresh promotion counters, then reads the shared
 * state of CouponSyncGroupManager to choose what to post. showCoupon joins the stored coupon with
 * its two counters, and activateCoupon then uses those counters to pick local or remote
 * activation. The didSync flag is shared by refreshData, fetchData and refreshCoupons.
 */
package com.cyvenix.app.presentation.pages.coupons.forcom.singlePage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.repositories.CouponRepository
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.sync.DataParser
import com.cyvenix.app.functional.sync_managers.CouponSyncGroupManager
import com.cyvenix.app.functional.sync_managers.CouponSyncState
import com.cyvenix.app.models.coupons.CouponBackupState
import com.cyvenix.app.models.loyalty.Counter
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.cyvenix.app.presentation.pages.coupons.forcom.CouponForcom
import com.cyvenix.app.repositories.LoyaltyRepository
import com.cyvenix.app.utils.MessageExpertUtils
import com.hadilq.liveevent.LiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class CouponForcomPageViewModel : BaseViewModel() {
    val data = MutableLiveData<List<Any>>()
    val eventCouponExpired = LiveEvent<Boolean>()
    /**
     * Becomes true after a successful single-coupon fetch, or when the fallback full sync is
     * started. While it is true, uncertain refreshes skip fetchData and refreshCoupons skips its
     * counter refresh.
     */
    private var didSync = false

    val couponRepository = CouponRepository()

    fun refreshData(couponId: Int, isUncertain: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isUncertain) {
                // A coupon already stored locally, or an earlier sync, means only the counters
                // need refreshing. For example, isUncertain true, hasCoupon false and didSync
                // false leads to fetchData.
                if (couponRepository.hasCoupon(couponId) || didSync)
                    LoyaltyRepository.getPromotionCounters()
                else
                    fetchData(couponId)
            } else {
                LoyaltyRepository.getPromotionCounters()
            }

            // This is read only after the branch above has finished. Any state not listed posts
            // nothing, so data keeps its previous value.
            when (CouponSyncGroupManager.getCouponSyncState()) {
                CouponSyncState.IN_PROGRESS -> setInProgresData()
                CouponSyncState.FINISHED -> showCoupon(couponId)
                CouponSyncState.FAILED -> setFailureData()
                else -> {}
            }
        }
    }

    private suspend fun fetchData(couponId: Int) {
        setInProgresData()

        // The counters must complete before the coupon is fetched and saved. An exception from
        // either step marks the whole result as failed, and nothing is thrown out of the
        // coroutine.
        val result = runCatching {
            LoyaltyRepository.getPromotionCountersCompletable().await()
            DataParser.saveCoupons(couponRepository.getSingleCoupon(couponId.toLong()).await())
        }
        didSync = result.isSuccess

        // Fall back to a full coupon sync when the single coupon could not be fetched
        if (result.isFailure && didSync.not()) {
            // This is set before syncData so that later uncertain refreshes do not fetch the
            // single coupon again.
            didSync = true
            CouponSyncGroupManager.syncData()
        }
        else if (result.isFailure) {
            setFailureData()
        }
    }

    fun refreshCoupons(isUncertain: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isUncertain && didSync.not())
                // A failed counter refresh is swallowed so that the full sync below still runs.
                runCatching { LoyaltyRepository.getPromotionCountersCompletable().await() }

            CouponSyncGroupManager.syncData()
        }
    }

    fun showCoupon(couponId: Int) {
        // The lookup waits 500 ms on the io scheduler, then maps on the main thread. There it zips
        // the counter looked up by external_id (counter2, stored as externalCounter) with the one
        // looked up by counter_id (stored as counter). A null id is looked up as an empty string.
        // Every nested subscription is added to rxDisposer.
        rxDisposer.add(
            couponRepository
                .getCouponById(couponId)
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { couponEntity ->
                    rxDisposer.add(couponRepository.getCounterById(couponEntity.external_id ?: "")
                        .zipWith(
                            couponRepository.getCounterById(couponEntity.counter_id ?: ""),
                            BiFunction<Counter, Counter, CouponForcom> { counter2, counter ->
                                CouponForcom(
                                    coupon = couponEntity,
                                    counter = counter,
                                    externalCounter = counter2
                                )
                            }
                        )
                        .subscribe({ couponForcom ->
                            if ((couponForcom.counter?.value ?: 0) != 0) {
                                // A missing counter counts as 0. A counter value of 3 shows the
                                // coupon, while 0 or null fires the expired event and posts no
                                // data.
                                data.postValue(listOf(couponForcom))
                            }
                            else {
                                eventCouponExpired.postValue(true)
                            }
                        },
                        {
                            // This runs if either counter lookup in the zip fails. Only the
                            // external counter is retried, so the coupon is still shown, with that
                            // counter if found or with no counters at all.
                            couponRepository
                                .getCounterById(couponEntity.external_id ?: "")
                                .subscribeOn(Schedulers.io())
                                .doOnSuccess { counter ->
                                    data.postValue(
                                        listOf(
                                            CouponForcom(
                                                coupon = couponEntity,
                                                counter = null,
                                                externalCounter = counter
                                            )
                                        )
                                    )
                                }
                                .doOnError {
                                    data.postValue(
                                        listOf(
                                            CouponForcom(
                                                coupon = couponEntity,
                                                counter = null,
                                                externalCounter = null
                                            )
                                        )
                                    )
                                }
                                .subscribe()
                                .let { rxDisposer.add(it) }
                        }))
                }
                .doOnError {
                    // Failure to load the coupon itself leaves the page with an empty list.
                    data.postValue(emptyList())
                }
                .subscribe()
        )
    }

    fun activateCoupon(item: CouponForcom, action: (success: Boolean) -> Unit) {
        // A coupon with no external id is activated locally. The flag is saved on the entity and
        // as a backup state, the activation is reported, and the callback gets true at once
        // without any network call.
        if (item.coupon.external_id.isNullOrEmpty()) {
            item.coupon.activationBackupState = true
            item.coupon.save()

            DataParser.saveCouponBackupState(
                CouponBackupState(
                    item.coupon.id,
                    true
                )
            )

            MessageExpertUtils.reportCouponActivation(
                item.coupon.external_id,
                item.coupon.budgetValue
            )
            action(true)
        } else {
            // Remote activation needs the externalCounter found by showCoupon; without it the
            // callback gets false. On success the callback runs on the main thread before the
            // counters are refreshed.
            if (item.coupon.external_id != null && item.externalCounter != null)
                Rest.loyaltyApi
                    .activateCoupon(item.coupon.external_id ?: "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            action(true)
                            LoyaltyRepository.getPromotionCounters()
                            MessageExpertUtils.reportCouponActivation(
                                item.coupon.external_id,
                                item.coupon.budgetValue
                            )

                        }, {
                            action(false)
                        }
                    )
            else action(false)
        }
    }

    /**
     * postValue is used because this is also called from IO coroutines.
     */
    fun setInProgresData() {
        data.postValue(
            listOf(
                SyncInProgressData()
            )
        )
    }

    fun setFailureData() {
        data.postValue(listOf(SyncFailedData()))
    }
}
