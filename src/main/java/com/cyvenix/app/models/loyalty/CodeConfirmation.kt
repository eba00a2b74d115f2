/*
 * Pairs an activation token with an SMS code under Gson's capitalised JSON keys.
 */
package com.cyvenix.app.models.loyalty

import com.google.gson.annotations.SerializedName

data class CodeConfirmation(
    @SerializedName("ActivationToken")
    val activationToken: String,
    @SerializedName("SmsCode")
    val smsCode: String
)
