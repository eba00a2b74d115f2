/*
 * Reads an Int from a JSON string or number and writes it back as a JSON number.
 */
package com.cyvenix.app.functional.rest.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class StringToIntTypeAdapter : TypeAdapter<Int?>() {

    override fun write(out: JsonWriter?, value: Int?) {
        out?.value(value)
    }

    override fun read(reader: JsonReader): Int? {
        // The text must be a whole number within Int range, otherwise toInt throws
        // NumberFormatException.
        return reader.nextString().toInt()
    }
}
