package com.cyvenix.app.utils

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.banners.Banner
import com.cyvenix.app.models.loyalty.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.mivolix.messageexpertcore.data.model.push.placeholder.AvailablePushPlaceholders
import pl.mivolix.messageexpertcore.data.model.push.placeholder.PushPlaceholder
import pl.mivolix.messageexpertcore.data.model.tag.Tag
import pl.mivolix.messageexpertcore.domain.push.placeholder.MessageExpertPushPlaceholder
import pl.mivolix.messageexpertcore.domain.tag.MessageExpertTagReporter
import pl.mivolix.messageexpertcore.domain.util.concurrency.justExecute

object MessageExpertUtils {
    fun reportCouponActivation(couponId: String?, couponBudget: String?) {
        // Joins the budget and the id in parentheses, skipping blank parts: budget "10" and id
        // "A1" give "10(A1)", a blank budget gives "(A1)", and both blank give an empty value.
        val tagValue = listOfNotNull(
            couponBudget?.takeIf { it.isNotBlank() },
            couponId?.takeIf { it.isNotBlank() }?.let { "($it)" }
        ).joinToString("") { it }
        MessageExpertTagReporter.report(
            Tag.create(
                "Coupons",
                "CouponActivation",
                tagValue
            )
        ).justExecute()
    }

    fun reportBannerClick(banner: Banner) {
        val tag = Tag.create(
            "Banner",
            "BannerClick",
            banner.title
        )
        MessageExpertTagReporter.report(tag).justExecute()
    }

    /**
     * Saves the first name as the NAME push placeholder. The save runs on an io thread, errors
     * are dropped by the empty handler, and the caller owns the returned Disposable.
     */
    fun setNamePushPlaceholder(): Disposable =
        Rest.loyaltyApi.getCustomerData().subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { it.body()?.firstName.orEmpty() }
            .filter { it.isNotBlank() }
            // Falls back to the stored user name when the customer data can't be fetched
            .onErrorReturn { User.getCurrentUserName().orEmpty() }
            .filter { it.isNotBlank() }
            .map { PushPlaceholder.create(AvailablePushPlaceholders.NAME, it) }
            .observeOn(Schedulers.io())
            .flatMapSingle { Single.fromFuture(MessageExpertPushPlaceholder.save(it)) }
            .subscribe({}, {})
}
