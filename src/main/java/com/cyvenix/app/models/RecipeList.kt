/*
 * Holds a Gson-parsed recipe response: the status fields, plus the recipe list read from the
 * "data" key, each defaulting to empty.
 */
package com.cyvenix.app.models

import com.cyvenix.app.models.recipe.Recipe
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RecipeList(
        @SerializedName("status") var status: String = "",
        @SerializedName("status_human_message") var statusHumanMessage: String = "",
        @SerializedName("app_version") var appVersion: String = "",
        @SerializedName("data") var recipes: List<Recipe> = listOf()
) : Serializable
