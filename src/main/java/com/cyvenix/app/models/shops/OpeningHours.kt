/*
 * Carries a shop's weekly opening hours as Gson-mapped text, one nullable string per weekday.
 */
package com.cyvenix.app.models.shops

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so a no-argument constructor exists and a day missing from the
 * JSON stays null.
 */
data class OpeningHours(
        @SerializedName("monday")
        var monday: String? = null,

        @SerializedName("tuesday")
        var tuesday: String? = null,

        @SerializedName("wednesday")
        var wednesday: String? = null,

        @SerializedName("thursday")
        var thursday: String? = null,

        @SerializedName("friday")
        var friday: String? = null,

        @SerializedName("saturday")
        var saturday: String? = null,

        @SerializedName("sunday")
        var sunday: String? = null
) : Serializable
