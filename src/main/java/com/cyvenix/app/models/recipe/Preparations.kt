/*
 * Gson model of one recipe preparation step, Serializable; stepNo is a string, and since every
 * field has a default, keys missing from JSON keep -1 or empty values.
 */
package com.cyvenix.app.models.recipe

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Preparations(
        @SerializedName("recipe_id")
        var id:Long = -1,

        @SerializedName("order")
        var order: Long = -1,

        @SerializedName("image")
        var image:String = "",

        @SerializedName("description")
        var description:String = "",

        @SerializedName("step_no")
        var stepNo: String = "",

        @SerializedName("preparation_id")
        var preparationId: Int = -1
): Serializable
