/*
 * Gson model for a password-reminder reply: Status is parsed by RemindPasswordStatusTypeAdapter
 * into the nested enum, PasswordHash is kept as text, and the companion holds one error-code
 * string.
 */
package com.cyvenix.app.functional.rest.models

import com.cyvenix.app.functional.rest.adapters.RemindPasswordStatusTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, and data-class equality covers only status and passwordHash, not the
 * inherited message fields.
 */
data class RemindPasswordResponse(

    @SerializedName("Status")
    @JsonAdapter(RemindPasswordStatusTypeAdapter::class)
    val status: Status?,

    @SerializedName("PasswordHash")
    val passwordHash: String?

) : AuthBaseResponse() {

    /**
     * Each case carries a text in status; for example, SMS_SENT holds "SentSms".
     */
    enum class Status(val status: String) {
        SMS_SENT("SentSms"),
        EMAIL_SENT("SentEmail"),
        PHONE_NUMBER_VERIFICATION_REQUIRED("PhoneNumberVerificationRequired"),
        EMAIL_VERIFICATION_REQUIRED("EmailVerificationRequired")
    }

    /* *********************************************************************************************
     *****************************************    CONSTANTS    *****************************************
     ********************************************************************************************* */

    companion object {

        /* *********************************************************************************************
        *****************************************    VARIABLES    *****************************************
        ********************************************************************************************* */

        const val ERROR_MAX_ATTEMPTS_COUNT_REACHED = "MaxAttemptsCountReached"
    }
}
