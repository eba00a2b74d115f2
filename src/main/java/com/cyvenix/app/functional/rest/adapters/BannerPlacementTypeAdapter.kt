/*
 * Converts banner placements to and from JSON text. Writing emits the placement field, and reading
 * passes the string to BannerPlacementType.opt.
 */
package com.cyvenix.app.functional.rest.adapters

import com.cyvenix.app.models.banners.BannerPlacementType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class BannerPlacementTypeAdapter : TypeAdapter<BannerPlacementType>() {
    override fun write(out: JsonWriter?, value: BannerPlacementType?) {
        out?.value(value?.placement)
    }

    override fun read(reader: JsonReader?): BannerPlacementType {
        // A null reader gives opt an empty string instead of failing.
        val plac = reader?.nextString() ?: ""
        return BannerPlacementType.opt(plac)
    }
}
