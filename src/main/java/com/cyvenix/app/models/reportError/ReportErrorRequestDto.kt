/*
 * Request body for an error report, which Gson serializes under the keys name, email and data.
 */
package com.cyvenix.app.models.reportError

import com.google.gson.annotations.SerializedName

data class ReportErrorRequestDto(

    @SerializedName("name")
    val name: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("data")
    val data: String

) {

    companion object {
        /**
         * Builds an SSL expiry alert with a fixed name, the marker SSL ALERT in place of an email,
         * and the host as data.
         */
        fun sslExpiresSoon(host: String): ReportErrorRequestDto {
            return ReportErrorRequestDto(
                name = "Alex Example",
                email = "SSL ALERT",
                data = host
            )
        }
    }

}
