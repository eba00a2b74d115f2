/*
 * Converts UserOrCardStatus to and from its status string. Reading returns the constant whose
 * status matches exactly, or null for unknown text.
 */
package com.cyvenix.app.functional.rest.adapters

import com.cyvenix.app.models.customer.UserOrCardStatus
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class UserOrCardStatusTypeAdapter: TypeAdapter<UserOrCardStatus?>() {
    override fun write(out: JsonWriter?, value: UserOrCardStatus?) {
        out?.value(value?.status)
    }

    override fun read(reader: JsonReader?): UserOrCardStatus? {
        val name = reader?.nextString()
        return UserOrCardStatus.values().find { it.status == name }
    }

}
