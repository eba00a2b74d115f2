/*
 * Wraps a response with a status, a readable status message and a list of InformationObligation
 * entries.
 */
package com.cyvenix.app.models.informationObligation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so absent JSON keys stay null.
 */
data class InformationObligationResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("status_human_message")
    var statusHumanMessage: String? = null,
    @SerializedName("data")
    var data: List<InformationObligation>? = null
): Serializable
