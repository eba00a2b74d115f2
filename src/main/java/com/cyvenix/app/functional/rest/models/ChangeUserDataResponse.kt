/*
 * Gson model for a change-user-data reply, adding four nullable fields to AuthBaseResponse's
 * message fields.
 */
package com.cyvenix.app.functional.rest.models

import com.cyvenix.app.functional.rest.adapters.UserOrCardStatusTypeAdapter
import com.cyvenix.app.models.customer.UserOrCardStatus
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Status goes through UserOrCardStatusTypeAdapter rather than Gson's default mapping, and all four
 * fields default to null when absent.
 */
data class ChangeUserDataResponse (

    @SerializedName("Status")
    @JsonAdapter(UserOrCardStatusTypeAdapter::class)
    val status: UserOrCardStatus? = null,

    @SerializedName("CustomerGuid")
    val customerGuid: String? = null,

    @SerializedName("VerificationStrategy")
    val verificationStrategy: String? = null,

    @SerializedName("ActivationToken")
    val activationToken: String? = null

) : AuthBaseResponse()
