/*
 * Turns a list of Ingredients into one JSON column value with the shared Gson instance and parses
 * it back into a list on read.
 */
package com.cyvenix.app.database.adapters

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.recipe.Ingredients
import com.google.gson.reflect.TypeToken
import com.raizlabs.android.dbflow.converter.TypeConverter

/**
 * Convertisseur permettant d'enregistrer la liste des ingredients ensuite utilise un convertisseur JSON
 */
class IngredientsContentConverter: TypeConverter<String, List<Ingredients>>() {
    override fun getDBValue(model: List<Ingredients>): String {
        // If serialising throws, an empty string is stored instead of the error spreading.
        return try {
            Rest.gson.toJson(model)
        } catch (exception: Exception) {
            ""
        }
    }

    override fun getModelValue(data: String?): List<Ingredients> {
        // The anonymous TypeToken keeps the generic element type, so Gson builds Ingredients
        // objects rather than plain maps.
        val listOfIngredients = object : TypeToken<MutableList<Ingredients>>() {
        }.type

        return Rest.gson.fromJson(data, listOfIngredients)
    }
}
