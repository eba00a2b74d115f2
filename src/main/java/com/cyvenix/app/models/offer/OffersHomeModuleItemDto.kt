/*
 * Gson DTO for an offer item in a home module, carrying the same date and four price fields as
 * OfferProduct but only id as a non-null type.
 */
package com.cyvenix.app.models.offer

import com.google.gson.annotations.SerializedName

data class OffersHomeModuleItemDto(
    @SerializedName("id") val id: String,
    @SerializedName("image") val image: String?,
    @SerializedName("name") val title: String?,
    @SerializedName("offer_date_range") val offerDateRange: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("retail_price") val retailPrice: String?,
    @SerializedName("promo_price") val promoPrice: String?,
    @SerializedName("standard_price") val standardPrice: String?,
    @SerializedName("from_date") val fromDate: String?,
    @SerializedName("to_date") val toDate: String?
)
