/*
 * Holds a Gson-parsed regulations response; unlike the recipe model, its message and version are
 * nullable and default to null, while status and data default empty.
 */
package com.cyvenix.app.models

import com.cyvenix.app.models.regulations.Regulation
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RegulationsResponse(
        @SerializedName("status") var status: String = "",
        @SerializedName("status_human_message") var status_human_message: String? = null,
        @SerializedName("app_version") var app_version: String? = null,
        @SerializedName("data") var data: List<Regulation> = listOf()
) : Serializable
