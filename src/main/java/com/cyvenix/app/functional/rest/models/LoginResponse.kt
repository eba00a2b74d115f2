/*
 * Gson model for a login reply: SessionId goes into sesionId, plus the password-change flag.
 */
package com.cyvenix.app.functional.rest.models

import com.google.gson.annotations.SerializedName

data class LoginResponse(

    @SerializedName("SessionId")
    val sesionId: String,

    @SerializedName("IsPasswordChangeRequired")
    val isPasswordChangeRequired: Boolean
) : AuthBaseResponse()
