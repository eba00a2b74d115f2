/*
 * Holds the value found under a JSON object's "android" key; it may be null.
 */
package com.cyvenix.app.models.sync

import com.google.gson.annotations.SerializedName

data class AndroidWrapper<T>(
    @SerializedName("android")
    val value: T?
)
