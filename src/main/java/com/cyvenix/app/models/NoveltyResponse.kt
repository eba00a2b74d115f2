/*
 * Wraps the novelty in two levels of data keys, as the JSON nests it.
 */
package com.cyvenix.app.models

import com.google.gson.annotations.SerializedName

data class NoveltyResponse(
    @SerializedName("data")
    val data: Inner
) {
    data class Inner(
        @SerializedName("data")
        val data: NoveltyDto?
    )
}
