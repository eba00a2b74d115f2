package com.cyvenix.app.database.adapters

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.shops.ShopData
import com.raizlabs.android.dbflow.converter.TypeConverter

/**
 * Convertisseur permettant d'enregistrer le shop data dnas une base de donnee.Il utilise un convertisseur JSON
 */
class DataConverter:TypeConverter<String, ShopData>() {
    /**
     * The shared Rest.gson is used both ways, so stored JSON keeps the same field names.
     */
    override fun getDBValue(model: ShopData): String {
          return Rest.gson.toJson(model)
    }

    override fun getModelValue(data: String): ShopData {
        return Rest.gson.fromJson(data,ShopData::class.java)
    }
}
