/*
 * One page of a newspaper, filled by Gson from the JSON keys named in the annotations and
 * Serializable; products defaults to an empty string, while recipes and deeplink default to null.
 */
package com.cyvenix.app.models.newspaper

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewspaperPage(
        @SerializedName("id")
        var id:Long = -1,
        @SerializedName("order")
        var order: Long = -1,
        @SerializedName("name")
        var name:String = "",
        @SerializedName("image")
        var image:String = "",
        @SerializedName("products")
        var products:String? = "",
        @SerializedName("recipes")
        var recipes:String? = null,
        @SerializedName("deeplink")
        var deeplink:String? = null
):Serializable
