/*
 * Gson model holding only the ValidationErrorCodes list, without AuthBaseResponse's message
 * fields.
 */
package com.cyvenix.app.functional.rest.models

import com.cyvenix.app.models.loyalty.ValidationErrorCode
import com.google.gson.annotations.SerializedName

data class ValidationResponse(
    @SerializedName("ValidationErrorCodes") val errors: List<ValidationErrorCode>
)
