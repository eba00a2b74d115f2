/*
 * Maps a shop's fuel data from JSON, with every value kept as text.
 */
package com.cyvenix.app.models.shops

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * active, url, days and openingHours default to empty strings, and fuel values to null;
 * openingHours reads the "opening_hours" key as plain text.
 */
data class Petrol(
        @SerializedName("active")
        var active: String = "",

        @SerializedName("url")
        var url: String = "",

        @SerializedName("days")
        var days: String = "",

        @SerializedName("on")
        var on: String? = null,

        @SerializedName("pb95")
        var pb95: String? = null,

        @SerializedName("pb98")
        var pb98: String? = null,

        @SerializedName("lpg")
        var lpg: String? = null,

        @SerializedName("onMax")
        var onMax: String? = null,

        @SerializedName("opening_hours")
        var openingHours: String = ""
) : Serializable
