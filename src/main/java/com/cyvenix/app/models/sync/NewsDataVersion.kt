/*
 * Holds a Long news version taken from the JSON key android, and it defaults to zero.
 */
package com.cyvenix.app.models.sync

import com.google.gson.annotations.SerializedName

data class NewsDataVersion(

    @SerializedName("android")
    val androidVersion: Long = 0
)
