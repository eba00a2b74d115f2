/*
 * Describes the shop-exclusive home section as Gson-parsed data. Each Item maps its JSON keys
 * through @SerializedName and derives a Duration and a single-price flag from its raw fields.
 * Price formatting for display happens in separate extension functions.
 */
package com.cyvenix.app.models.home

import com.google.gson.annotations.SerializedName
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class ShopExclusiveModule(
    @SerializedName("items") val items: List<Item>,
) : JsonHomeModule {
    override val type: HomeModuleType
        get() = HomeModuleType.ShopExclusive

    data class Item(
        @SerializedName("id") val id: Int,
        @SerializedName("order") val order: Int,
        @SerializedName("durationInSec") val durationInSec: Int,
        @SerializedName("productId") val productId: String?,
        @SerializedName("deeplink") val deeplink: String?,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("oldPrice") val oldPrice: String?,
        @SerializedName("newPrice") val newPrice: String?,
        @SerializedName("type") val type: Type,
    ) {
        /**
         * Converts the raw seconds into a Duration, so durationInSec 90 gives a Duration of 1
         * minute 30 seconds.
         */
        val duration: Duration
            get() = durationInSec.toDuration(DurationUnit.SECONDS)

        /**
         * True when oldPrice is null or "", meaning only newPrice applies.
         */
        val isSinglePrice: Boolean
            get() = oldPrice.isNullOrEmpty()

        enum class Type {
            // Gson matches the JSON strings "classic" and "offer" to these constants.
            @SerializedName("classic") Classic,
            @SerializedName("offer") Offer,
        }
    }
}
