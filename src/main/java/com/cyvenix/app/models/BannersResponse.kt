/*
 * Gson-mapped banner list reply: each field is read from its SerializedName key, and Serializable
 * lets the whole object be stored or passed on.
 */
package com.cyvenix.app.models

import com.cyvenix.app.models.banners.Banner
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BannersResponse (
    @SerializedName("status")
    var status: String  = "" ,
    @SerializedName("status_human_message")
    var status_human_message: String = "",
    @SerializedName("app_version")
    var appVersion: String  = "",
    @SerializedName("data")
    var data: List<Banner>
) : Serializable
