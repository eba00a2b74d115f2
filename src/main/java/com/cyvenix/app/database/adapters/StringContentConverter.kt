package com.cyvenix.app.database.adapters

import com.cyvenix.app.functional.rest.Rest
import com.google.gson.reflect.TypeToken
import com.raizlabs.android.dbflow.converter.TypeConverter

class StringContentConverter: TypeConverter<String, List<String>>() {
    /**
     * An empty string is stored when serialization fails.
     */
    override fun getDBValue(model: List<String>): String {
        return try {
            Rest.gson.toJson(model)
        } catch (exception: Exception) {
            ""
        }
    }

    /**
     * A NULL column (a coupon without product codes) gives null, as Gson does for null.
     */
    override fun getModelValue(data: String?): List<String>? {
        // The TypeToken gives Gson the list type, which erasure would otherwise hide.
        val listOfStrings = object : TypeToken<MutableList<String>>() {
            }.type

        return Rest.gson.fromJson(data, listOfStrings)
    }
}
