/*
 * Gson-mapped newspaper list reply; status fields default to empty strings, but data has no
 * default and must always be supplied when constructing.
 */
package com.cyvenix.app.models

import com.cyvenix.app.models.newspaper.Newspaper
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewspapersResponse(
    @SerializedName("status")
    var status: String  = "" ,
    @SerializedName("status_human_message")
    var statusHumanMessage: String = "",
    @SerializedName("app_version")
    var appVersion: String  = "",
    @SerializedName("data")
    var data: List<Newspaper>
) : Serializable
