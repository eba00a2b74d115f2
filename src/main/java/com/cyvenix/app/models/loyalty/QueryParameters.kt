/*
 * Pairs a phone number with an SMS code under capitalised JSON keys.
 */
package com.cyvenix.app.models.loyalty

import com.google.gson.annotations.SerializedName

class QueryParameters (
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("SmsCode")
    val smsCode: String)
