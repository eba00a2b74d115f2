/*
 * Novelty module with Gson key names; title is required, deeplink and image URL may be null; order
 * 3.
 */
package com.cyvenix.app.models.home

import com.google.gson.annotations.SerializedName

data class NoveltyHomeModule(
    @SerializedName("title")
    val title: String,
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
) : JsonHomeModule {
    override val type get() = HomeModuleType.Novelty
}
