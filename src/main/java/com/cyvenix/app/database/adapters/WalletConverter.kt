package com.cyvenix.app.database.adapters

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.shops.ShopWallet
import com.google.gson.reflect.TypeToken
import com.raizlabs.android.dbflow.converter.TypeConverter

/**
 * Convertisseur permettant d'enregistrer la liste des portefeuilles du magasin dans une table .Il utilise un convertisseur JSON
 */
class WalletConverter: TypeConverter<String,List<ShopWallet>>() {
    override fun getDBValue(model: List<ShopWallet>): String {
        // A serialization error is swallowed and an empty string is stored.
        return try {
            Rest.gson.toJson(model)
        } catch (exception: Exception) {
            ""
        }
    }

    override fun getModelValue(data: String?): List<ShopWallet> {
        // The TypeToken makes Gson build ShopWallet elements instead of generic maps.
        val listOfSales = object : TypeToken<MutableList<ShopWallet>>() {
            }.type

        return Rest.gson.fromJson(data, listOfSales)
    }
}
