/*
 * Gson model for a reply carrying a nullable CardNumber plus AuthBaseResponse's message fields,
 * with a companion constant for one not-found code.
 */
package com.cyvenix.app.functional.rest.models

import com.google.gson.annotations.SerializedName

/**
 * Data-class equals, hashCode and toString cover only cardNumber, so the inherited messageCode,
 * message, httpCode and errors are ignored.
 */
data class FetchLoyaltyCardFromNumberResponse(
    @SerializedName("CardNumber") val cardNumber: String?
): AuthBaseResponse() {

    /* *********************************************************************************************
    *****************************************    CONSTANTS    *****************************************
    ********************************************************************************************* */

    companion object {

        /* *********************************************************************************************
        *****************************************    VARIABLES    *****************************************
        ********************************************************************************************* */

        const val CARD_NOT_FOUND = "CustomerWithGivenPhoneNumberNotFound"
    }
}
