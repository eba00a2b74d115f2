/*
 * Top-level Gson reply holding the offer banner list under its data key.
 */
package com.cyvenix.app.models

import com.google.gson.annotations.SerializedName

data class OfferBannersResponse(
    @SerializedName("data")
    val data: List<OfferBannerDto>
)
