/*
 * Recipe record that Gson fills from JSON using the serialized keys, and that DBFlow's BaseModel
 * can persist, with ingredients and preparations nested as lists.
 */
package com.cyvenix.app.models.recipe

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class Recipe(
    @SerializedName("id")
    var id: Long = -1L,
    @SerializedName("order")
    var order: Long = -1L,

    @SerializedName("title")
    var title: String = "",

    @SerializedName("category")
    var category: List<String> = emptyList(),

    @SerializedName("image")
    var image: String = "",

    @SerializedName("ingredients")
    var ingredients: List<Ingredients> = emptyList(),

    @SerializedName("preparations")
    var preparations: List<Preparations> = emptyList()
) : BaseModel()
