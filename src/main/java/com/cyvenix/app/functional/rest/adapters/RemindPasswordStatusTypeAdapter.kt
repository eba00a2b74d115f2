/*
 * Reads and writes the RemindPasswordResponse status as its string field. Reading returns the
 * first constant whose status equals the text, or null when none matches.
 */
package com.cyvenix.app.functional.rest.adapters

import com.cyvenix.app.functional.rest.models.RemindPasswordResponse
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RemindPasswordStatusTypeAdapter : TypeAdapter<RemindPasswordResponse.Status?>() {
    override fun write(writer: JsonWriter?, value: RemindPasswordResponse.Status?) {
        // A null status is written as JSON null.
        writer?.value(value?.status)
    }

    override fun read(reader: JsonReader?): RemindPasswordResponse.Status? {
        val name = reader?.nextString()
        return RemindPasswordResponse.Status.values().find { it.status == name }
    }

}
