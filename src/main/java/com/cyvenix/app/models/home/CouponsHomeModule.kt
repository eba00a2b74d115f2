/*
 * Coupon home module whose properties are mapped to JSON keys by Gson annotations; couponLimitInfo
 * and the three flags read snake_case keys, while the other fields use keys matching their names.
 */
package com.cyvenix.app.models.home

import com.google.gson.annotations.SerializedName

data class CouponsHomeModule(
    @SerializedName("items")
    val items: List<Item>,
) : JsonHomeModule {
    override val type get() = HomeModuleType.Coupons

    /**
     * The nullable flags stay null when their key is absent, so treat null separately from false.
     */
    data class Item(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val subtitle: String,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("price")
        val price: String?,
        @SerializedName("coupon_limit_info")
        val couponLimitInfo: String?,
        @SerializedName("coupon_new_users")
        val couponForNewUsers: Boolean?,
        @SerializedName("coupon_prize")
        val couponPrize: Boolean?,
        @SerializedName("coupon_dedicated")
        val couponDedicated: Boolean?,
    )
}
