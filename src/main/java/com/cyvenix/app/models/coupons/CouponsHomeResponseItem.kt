/*
 * Gson model of one coupon entry, where each property is bound to its JSON key by @SerializedName.
 */
package com.cyvenix.app.models.coupons

import com.google.gson.annotations.SerializedName

/**
 * Only id is a non-null Int, and every other field may be null. Some names differ from their keys,
 * such as value from coupon_value and imageUrl from image.
 */
data class CouponsHomeResponseItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("coupon_value")
    val value: String?,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("coupon_limit_info")
    val couponLimitInfo: String?,
    @SerializedName("visible_date_range")
    val visibleDataRange: String?,
    @SerializedName("coupon_new_users")
    val couponForNewUsers: Boolean?,
    @SerializedName("coupon_prize")
    val couponPrize: Boolean?,
    @SerializedName("coupon_dedicated")
    val couponDedicated: Boolean?
)
