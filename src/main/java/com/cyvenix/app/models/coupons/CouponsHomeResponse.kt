/*
 * Wraps the list of CouponsHomeResponseItem entries that Gson reads from the JSON "data" key.
 */
package com.cyvenix.app.models.coupons

import com.google.gson.annotations.SerializedName

data class CouponsHomeResponse(
    @SerializedName("data") val data: List<CouponsHomeResponseItem>)
