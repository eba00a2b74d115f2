/*
 * Loads one coupon from CouponRepository on the io scheduler and publishes it through LiveData.
 * The subscription is registered with rxDisposer so it can be disposed with the ViewModel.
 */
package com.cyvenix.app.presentation.pages.games.scratchcard

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.repositories.CouponRepository
import com.cyvenix.app.models.coupons.Coupon
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ScratchCardViewModel : BaseViewModel() {
    val couponRepository: CouponRepository = CouponRepository()
    val coupon = MutableLiveData<Coupon>()

    fun fetchCouponFromRepository(couponId: Long?){
        rxDisposer.add(
                couponRepository.getSingleCoupon(couponId).subscribeOn(Schedulers.io())
                        .subscribeBy(
                                onError = {
                                    // Errors are ignored
                                },
                                onSuccess = {
                                    coupon.postValue(it.data.last())
                                })
                )
    }
}
