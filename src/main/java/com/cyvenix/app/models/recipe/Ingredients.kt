/*
 * Gson model of one recipe ingredient, Serializable; since every field has a default, keys missing
 * from JSON keep -1, -1.0 or empty values.
 */
package com.cyvenix.app.models.recipe

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ingredients(
    @SerializedName("recipe_id")
    var id: Long = -1,

    @SerializedName("order")
    var order: Long = -1,

    @SerializedName("title")
    var title: String = "",

    @SerializedName("quantity")
    var quantity: Double = -1.0,

    @SerializedName("quantity_measure")
    var quantityMeasure: String? = null
): Serializable
