/*
 * Wraps a nullable list of Sude items with a status string and its readable message; every field
 * may be null.
 */
package com.cyvenix.app.models.sude

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SudeResponse(
    @SerializedName("status")
    var status: String? = null,

    @SerializedName("status_human_message")
    var statusHumanMessage: String? = null,

    @SerializedName("data")
    var data: List<Sude>? = null
) : Serializable
