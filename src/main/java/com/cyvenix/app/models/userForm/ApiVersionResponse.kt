/*
 * Wraps an ApiVersionModel that Gson reads from the JSON key data.
 */
package com.cyvenix.app.models.userForm

import com.cyvenix.app.models.sync.ApiVersionModel
import com.google.gson.annotations.SerializedName

data class ApiVersionResponse(
    @SerializedName("data")
    val model: ApiVersionModel
)
