/*
 * Holds an integer version that Gson reads from the JSON key android, and it defaults to zero.
 */
package com.cyvenix.app.models.sync

import com.google.gson.annotations.SerializedName

data class MobileVersion(

    @SerializedName("android")
    val androidVersion: Int = 0
)
