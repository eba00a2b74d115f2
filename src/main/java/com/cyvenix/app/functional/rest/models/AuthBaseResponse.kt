/*
 * Shared Gson base for authentication replies: MessageCode, Message, HttpCode and
 * ValidationErrorCodes are read into every subclass, and each subclass adds its own fields.
 */
package com.cyvenix.app.functional.rest.models

import com.cyvenix.app.models.loyalty.ValidationErrorCode
import com.google.gson.annotations.SerializedName

open class AuthBaseResponse {

    /* *********************************************************************************************
     *********************************    VARIABLES    *********************************
     ********************************************************************************************* */

    @SerializedName("MessageCode")
    var messageCode: String? = null
        /**
         * Gson fills these fields by reflection, so the private setter only stops other code from
         * changing them.
         */
        private set

    @SerializedName("Message")
    var message: String? = null
        private set

    @SerializedName("HttpCode")
    var httpCode: String? = null
        private set

    @SerializedName("ValidationErrorCodes")
    val errors: List<ValidationErrorCode> = emptyList()
}
