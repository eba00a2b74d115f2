/*
 * Gson model of a coupon reply that wraps a list of Coupon items with status and version text.
 */
package com.cyvenix.app.models.coupons

import com.google.gson.annotations.SerializedName

/**
 * The three strings default to empty, while data has no default.
 */
data class CouponsResponse(
    @SerializedName("status")
    var status: String = "",
    @SerializedName("status_human_message")
    var status_human_message: String = "",
    @SerializedName("app_version")
    var appVersion: String = "",
    @SerializedName("data")
    var data: List<Coupon>
)
