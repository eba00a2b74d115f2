/*
 * Gson fills these nullable fields from the JSON keys Property, Error and Value.
 */
package com.cyvenix.app.models.loyalty

import com.google.gson.annotations.SerializedName

data class ValidationErrorCode(
    @SerializedName("Property") val property: String?,
    @SerializedName("Error") val error: String?,
    @SerializedName("Value") val value: String?)
