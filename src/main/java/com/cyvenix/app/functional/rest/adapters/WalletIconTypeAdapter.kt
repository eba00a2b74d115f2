/*
 * Converts ShopWallet.Icon to and from its value string. Unknown text reads as null instead of
 * failing, because the lookup is a find over all constants.
 */
package com.cyvenix.app.functional.rest.adapters

import com.cyvenix.app.models.shops.ShopWallet
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class WalletIconTypeAdapter : TypeAdapter<ShopWallet.Icon>() {
    override fun write(out: JsonWriter?, value: ShopWallet.Icon?) {
        out?.value(value?.value)
    }

    override fun read(reader: JsonReader?): ShopWallet.Icon? {
        val plac = reader?.nextString()
        return ShopWallet.Icon.values().find { it.value == plac }
    }

}
