/*
 * Gson maps the offers module's JSON onto these classes: a list of items, each with an id, texts,
 * an optional image path and up to four optional price strings. The module always reports itself
 * as the Offers type.
 */
package com.cyvenix.app.models.home

import com.cyvenix.app.BuildConfig
import com.google.gson.annotations.SerializedName

data class OffersHomeModule(
  @SerializedName("items") val items: List<Item>
) : JsonHomeModule {
  override val type: HomeModuleType
    get() = HomeModuleType.Offers

  data class Item(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("imageUrl") val rawImageUrl: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("retailPrice") val retailPrice: String?,
    @SerializedName("standardPrice") val standardPrice: String?,
    @SerializedName("promoPrice") val promoPrice: String?
  ) {
    /**
     * Adds the CMS server host in front of the raw path with no separator in between; it is null
     * when the JSON has no imageUrl.
     */
    val imageUrl: String?
      get() = rawImageUrl?.let { BuildConfig.CMS_SERVER.host + it }
  }
}
