/*
 * Reads the loyalty program base URL from the "android" key; nullable.
 */
package com.cyvenix.app.models.sync

import com.google.gson.annotations.SerializedName

class LoyaltyProgramBaseUrlModel(
    @SerializedName(
        "android")
        val baseUrl: String?
)
