/*
 * One novelty item parsed by Gson; content is declared non-null, while dates, link and image may
 * be absent.
 */
package com.cyvenix.app.models

import com.google.gson.annotations.SerializedName

data class NoveltyDto(
    @SerializedName("contents")
    val content: String,
    @SerializedName("from_date")
    val fromDate: String?,
    @SerializedName("to_date")
    val toDate: String?,
    @SerializedName("link")
    val uri: String?,
    @SerializedName("image")
    val image: String?
)
