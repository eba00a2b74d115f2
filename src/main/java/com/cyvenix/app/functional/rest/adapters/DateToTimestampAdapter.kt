/*
 * Gson adapter that stores dates as epoch milliseconds. Reading tries three patterns in turn and
 * returns 0 when none parses, while writing always uses the zoned pattern, all in the device's
 * default locale and time zone.
 */
package com.cyvenix.app.functional.rest.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateToTimestampAdapter : TypeAdapter<Long>() {
    private val DATE_IN_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    private val DATE_IN_2_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val DATE_IN_3_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun write(out: JsonWriter?, value: Long?) {
        // A null value is written as the zero timestamp.
        val date = DATE_IN_FORMAT.format(Date(value ?: 0L))
        out?.value(date)
    }

    override fun read(reader: JsonReader?): Long {
        val rawDate = reader?.nextString() ?: ""
        // The date-only pattern comes last because parse may ignore trailing text, so it would
        // accept a date-time string and drop its time.
        return try {
            DATE_IN_FORMAT.parse(rawDate).time
        } catch (ignored: ParseException) {
            try {
                DATE_IN_3_FORMAT.parse(rawDate).time
            } catch (ignores: ParseException) {
                try {
                    DATE_IN_2_FORMAT.parse(rawDate).time
                } catch (ignored: Exception) {
                    0L
                }
            }
        }
    }

}
