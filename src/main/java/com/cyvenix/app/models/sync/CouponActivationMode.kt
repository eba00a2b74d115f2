/*
 * Reads the Android coupon activation mode; built without arguments it holds "disabled".
 */
package com.cyvenix.app.models.sync

import com.google.gson.annotations.SerializedName

data class CouponActivationMode(
    @SerializedName("android")
    val android: String = ActivationMode.defaultMode()
)
