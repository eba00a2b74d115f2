/*
 * One offer banner from JSON; type, image, deeplink, product ids and prices are nullable, while
 * id, title, duration and order are required.
 */
package com.cyvenix.app.models

import com.google.gson.annotations.SerializedName

data class OfferBannerDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: Type?,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("image")
    val image: String?,
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("product_id")
    val productIds: List<String>?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("promo_price")
    val promoPrice: String?,
) {
    /**
     * Gson matches the lowercase strings classic and offer to these constants; any other string
     * leaves type null.
     */
    enum class Type {
        @SerializedName("classic")
        Classic,

        @SerializedName("offer")
        Offer
    }
}
