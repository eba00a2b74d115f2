/*
 * Converts ReportCard.Reason to and from its value string. Reading picks the constant whose value
 * equals the text and gives null for unknown text.
 */
package com.cyvenix.app.functional.rest.adapters

import com.cyvenix.app.models.loyalty.ReportCard
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ReportCardReasonTypeAdapter : TypeAdapter<ReportCard.Reason?>() {
    override fun write(out: JsonWriter?, value: ReportCard.Reason?) {
        out?.value(value?.value)
    }

    override fun read(reader: JsonReader?): ReportCard.Reason? {
        val name = reader?.nextString()

        return ReportCard.Reason.values().find { it.value == name }
    }

}
