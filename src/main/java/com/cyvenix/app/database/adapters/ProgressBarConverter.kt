/*
 * Serialises a list of ProgressBar items to JSON for a text column and parses it back on read,
 * using the shared Gson instance.
 */
package com.cyvenix.app.database.adapters

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.shops.ProgressBar
import com.google.gson.reflect.TypeToken
import com.raizlabs.android.dbflow.converter.TypeConverter

/**
 * Convertisseur permettant d'enregistrer la barre de progression ensuite utilise un convertisseur JSON
 */
class ProgressBarConverter:TypeConverter<String,List<ProgressBar>>() {

    override fun getDBValue(model: List<ProgressBar>): String {
        return try {

            Rest.gson.toJson(model)
        } catch (e: Exception) {
            // On failure the stack trace is printed and the text of Unit, "kotlin.Unit", is stored
            // in place of JSON.
            e.printStackTrace()
            Unit.toString()
        }
    }

    override fun getModelValue(data: String?): List<ProgressBar> {

        val listprogress = object : TypeToken<MutableList<ProgressBar>>() {
            }.type


        return Rest.gson.fromJson(data,listprogress)
    }
}
