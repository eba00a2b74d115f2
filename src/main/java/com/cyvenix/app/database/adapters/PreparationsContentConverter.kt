/*
 * Saves a list of Preparations as a JSON text column and parses it back into a list with the
 * shared Gson instance.
 */
package com.cyvenix.app.database.adapters

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.recipe.Preparations
import com.google.gson.reflect.TypeToken
import com.raizlabs.android.dbflow.converter.TypeConverter

/**
 * Convertisseur permettant d'enregistrer la liste des preparations ensuite utilise un convertisseur JSON
 */
class PreparationsContentConverter:TypeConverter<String,List<Preparations>>() {
    override fun getDBValue(model: List<Preparations>): String {
        // Any exception during serialisation is swallowed and an empty string is stored.
        return try {
            Rest.gson.toJson(model)
        } catch (exception: Exception) {
            ""
        }
    }

    override fun getModelValue(data: String?): List<Preparations> {
        // An anonymous TypeToken subclass captures the full generic type, which a plain class
        // literal would lose.
        val listOfPreparentions = object : TypeToken<MutableList<Preparations>>() {
            }.type

        return Rest.gson.fromJson(data, listOfPreparentions)
    }


}
