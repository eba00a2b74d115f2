/*
 * Reads the Android database version as a Long, zero by default.
 */
package com.cyvenix.app.models.sync

import com.google.gson.annotations.SerializedName

data class DatabaseVersion(
        @SerializedName("android")
        val androidVersion: Long = 0
)
