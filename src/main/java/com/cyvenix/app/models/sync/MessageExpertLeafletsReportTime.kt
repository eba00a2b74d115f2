/*
 * Wraps a millisecond time that Gson reads from the JSON key android.
 */
package com.cyvenix.app.models.sync

import com.google.gson.annotations.SerializedName

data class MessageExpertLeafletsReportTime(
    @SerializedName("android")
    val timeInMs: Long
)
