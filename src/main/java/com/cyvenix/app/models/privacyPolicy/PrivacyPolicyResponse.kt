package com.cyvenix.app.models.privacyPolicy

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * data stays null when the JSON has no "data" key; the sync stores an empty list then.
 */
data class PrivacyPolicyResponse(
        @SerializedName("status") var status: String = "",
        @SerializedName("status_human_message") var status_human_message: String? = null,
        @SerializedName("app_version") var app_version: String? = null,
        @SerializedName("data") var data: List<PrivacyPolicy>? = null
) : Serializable
