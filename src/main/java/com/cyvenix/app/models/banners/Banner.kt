/*
 * Holds one banner as Gson reads it from JSON, each property bound to its key by SerializedName.
 * Placement and both time bounds go through the named adapters instead of Gson's default handling.
 * The class extends DBFlow's BaseModel.
 */
package com.cyvenix.app.models.banners

import com.cyvenix.app.functional.rest.adapters.BannerPlacementTypeAdapter
import com.cyvenix.app.functional.rest.adapters.SecondsToMillisecondsAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Keys absent
 * from the JSON then keep values such as empty strings, zero or null.
 */
data class Banner(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("deeplink")
    var deeplink: String = "",
    @SerializedName("html")
    var html: String = "",
    @SerializedName("duration")
    var duration: Int = 0,
    @SerializedName("order")
    var order: Int = 0,
    @SerializedName("placement")
    @JsonAdapter(BannerPlacementTypeAdapter::class)
    var placement: BannerPlacementType? = null,
    @SerializedName("type")
    var type: String = "",
    @SerializedName("time_from")
    @JsonAdapter(SecondsToMillisecondsAdapter::class)
    var timeFrom: Long = 0,
    @SerializedName("time_to")
    @JsonAdapter(SecondsToMillisecondsAdapter::class)
    var timeTo: Long = 0,
    @SerializedName("footer_url")
    var footerUrl: String = ""
) : BaseModel()
