package com.cyvenix.app.database.adapters

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.shops.OpeningHours
import com.raizlabs.android.dbflow.converter.TypeConverter

/**
 * Convertisseur permettant d'enregistrer les horaires d'ouvertures dans une table .Il utilise un convertisseur JSON
 */
class OpeningHoursConverter:TypeConverter<String,OpeningHours>() {
    /**
     * Opening hours are stored as JSON text and read back with the same Rest.gson instance.
     */
    override fun getDBValue(model: OpeningHours): String {
       return Rest.gson.toJson(model)
    }

    override fun getModelValue(data: String): OpeningHours {
        return Rest.gson.fromJson(data, OpeningHours::class.java)

    }
}
