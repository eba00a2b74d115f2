/*
 * Encrypts strings on their way into the database and decrypts them on the way out, tagging each
 * stored value with a suffix.
 */
package com.cyvenix.app.database.adapters

import com.cyvenix.app.functional.cryptography.Cipherer
import com.raizlabs.android.dbflow.converter.TypeConverter

class CipherTypeConverter: TypeConverter<String, String>() {

    override fun getDBValue(model: String?): String {

        return Cipherer().encrypt(model)+"elcsufver1"

    }

    override fun getModelValue(data: String?): String {

        // Values without the suffix pass through unchanged; null becomes empty.
        if (data != null && data.contains("elcsufver1")) {
            return Cipherer().decrypt(data.removeSuffix("elcsufver1"))
        }
        else return data ?: ""

    }

}
