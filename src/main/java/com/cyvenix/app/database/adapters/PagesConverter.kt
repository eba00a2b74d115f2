/*
 * Stores a list of newspaper pages as one JSON string through the shared Gson instance and
 * rebuilds the list when the row is read.
 */
package com.cyvenix.app.database.adapters

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.newspaper.NewspaperPage
import com.google.gson.reflect.TypeToken
import com.raizlabs.android.dbflow.converter.TypeConverter

class PagesConverter:TypeConverter<String,List<NewspaperPage>>() {
    override fun getDBValue(model: List<NewspaperPage>): String {
        // If serialising throws, an empty string is saved.
        return try {
            Rest.gson.toJson(model)
        } catch (exception: Exception) {
            ""
        }
    }

    override fun getModelValue(data: String?): List<NewspaperPage> {
        // TypeToken preserves the element type for Gson.
        val listOfNewsPaper = object : TypeToken<MutableList<NewspaperPage>>() {
            }.type

        return Rest.gson.fromJson(data, listOfNewsPaper)
    }
}
