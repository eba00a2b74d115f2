/*
 * Reads a nullable Long refresh interval from its JSON object's "android" key.
 */
package com.cyvenix.app.models.sync

import com.google.gson.annotations.SerializedName

class ConfigurationRefreshIntervalOnHome(
    @SerializedName(
        "android")
        val time: Long?
)
