/*
 * Gson model for a registration reply: five non-null String fields plus AuthBaseResponse's message
 * fields, and Status stays raw text here, with no type adapter.
 */
package com.cyvenix.app.functional.rest.models

import com.google.gson.annotations.SerializedName

data class RegisterResponse(

    @SerializedName("Status")
    val status: String,

    @SerializedName("VerificationStrategy")
    val verificationStrategy: String,

    @SerializedName("CustomerGuid")
    val customerGuid: String,

    @SerializedName("ActivationToken")
    val activationToken: String,

    @SerializedName("CardNumber")
    val cardNumber: String
) : AuthBaseResponse()
