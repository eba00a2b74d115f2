/*
 * Holds one phone number under JSON key PhoneNumber; the field stays private.
 */
package com.cyvenix.app.models.loyalty

import com.google.gson.annotations.SerializedName

data class PhoneNumberBody(
    @SerializedName("PhoneNumber")
    private val number: String
)
