/*
 * Models a shop that Gson fills from JSON and DBFlow stores, and turns its nested fuel and
 * opening-hours data into display values. Both computed properties read localized labels through
 * IMEx.context on every access, so nothing is cached. openHours folds the Monday-to-Saturday hours
 * of OpeningHours into DaysRange groups and adds Sunday on its own. orderedByCity sorts shops by
 * city name using Polish collation.
 */
package com.cyvenix.app.models.shops

import com.cyvenix.app.R
import com.google.gson.annotations.SerializedName
import com.obridex.mod.v2.core.IMEx
import com.raizlabs.android.dbflow.structure.BaseModel
import java.text.Collator
import java.util.Locale

data class Shop(
        @SerializedName("external_id")
        var externalId: Long = -1,
        @SerializedName("cms_id")
        var internalId: Long = -1,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("street")
        var street: String = "",
        @SerializedName("post_code")
        var postCode: String = "",
        @SerializedName("city")
        var city: String = "",
        @SerializedName("status")
        var status: Boolean = false,
        @SerializedName("opening_hours")
        var openingHours: OpeningHours = OpeningHours(),
        @SerializedName("latitude")
        var latitude: Double = -0.1,
        @SerializedName("longitude")
        var longitude: Double = -0.1,
        @SerializedName("phone")
        var phone: String = "",
        @SerializedName("email")
        var email: String = "",
        @SerializedName("page_url")
        var pageUrl: String = "",
        @SerializedName("shop_url")
        var shopUrl: String = "",
        @SerializedName("company_name")
        var companyName: String = "",
        @SerializedName("data")
        var data: ShopData = ShopData(),
        @SerializedName("types")
        var types: List<String>? = null,
        @SerializedName("shop_wallet")
        var shopWallets: List<ShopWallet> = listOf(),
        @SerializedName("progress_bar")
        var progressBar: List<ProgressBar> = listOf()
) : BaseModel() {

    /**
     * Builds a new map keyed by localized fuel labels and holding only grades whose price is
     * non-null. Insertion order is kept, so entries follow pb95, pb98, on, onMax, lpg. With no
     * petrol data the map is empty.
     */
    val fuels: Map<String, String> get() {
        val prices = mutableMapOf<String, String>()
        data.petrol?.let {
            it.pb95?.let {
                prices[IMEx.context.getString(R.string.pb95)] = it
            }
            it.pb98?.let {
                prices[IMEx.context.getString(R.string.pb98)] = it
            }
            it.on?.let {
                prices[IMEx.context.getString(R.string.on)] = it
            }
            it.onMax?.let {
                prices[IMEx.context.getString(R.string.onMAX)] = it
            }
            it.lpg?.let {
                prices[IMEx.context.getString(R.string.lpg)] = it
            }
        }
        return prices
    }

    val openHours: String get() {
        // mapOf keeps insertion order, so the loop visits Monday to Saturday in sequence. Sunday
        // is left out so it never merges into a weekday range.
        val map = openingHours.run {
            mapOf<String, String?>(
                    Pair(IMEx.context.getString(R.string.monday), monday),
                    Pair(IMEx.context.getString(R.string.tuesday), tuesday),
                    Pair(IMEx.context.getString(R.string.wednesday), wednesday),
                    Pair(IMEx.context.getString(R.string.thursday), thursday),
                    Pair(IMEx.context.getString(R.string.friday), friday),
                    Pair(IMEx.context.getString(R.string.saturday), saturday)
            )
        }

        val sunday = openingHours.run { Pair(IMEx.context.getString(R.string.sunday), sunday) }

        val ranges = mutableListOf<DaysRange>()

        // Groups consecutive weekdays sharing the same hours; a day without hours closes the current range
        var startDay: String? = null
        var endDay: String? = null
        // The empty start value is never emitted, because a range only opens on a day with
        // non-empty hours, which overwrites it.
        var hours: String? = ""
        for ((day, hr) in map) {
            // While no range is open, a day with hours opens one and a day without hours is
            // skipped.
            if (startDay.isNullOrBlank()) {
                if (!hr.isNullOrEmpty()) {
                    startDay = day
                    hours = hr
                }
                continue
            }

            // A day without hours closes the current range. The next range resets hours when it
            // opens.
            if (hr.isNullOrEmpty()) {
                ranges += DaysRange(startDay, endDay, hours)
                startDay = null
                endDay = null
                continue
            }

            // Example: Monday to Friday at "8-20" opens at Monday and extends endDay to Friday.
            // Saturday at "9-15" differs, so (Monday, Friday, 8-20) is emitted and Saturday opens
            // a new range.
            if (hr == hours) {
                endDay = day
            } else {
                ranges += DaysRange(startDay, endDay, hours)
                startDay = day
                hours = hr
                endDay = null
            }
        }

        // Flushes the range still open after Saturday. In the example this adds (Saturday, null,
        // 9-15).
        if (startDay != null) {
            ranges += DaysRange(startDay, endDay, hours)
        }

        // Only a null Sunday counts as missing. Sunday's hours go on the line below its name,
        // unlike the weekday ranges.
        val sundayStr = if (sunday.second != null) "${sunday.first}:\n${sunday.second}" else null
        // Returns the no-data text only when no weekday has hours and Sunday is null.
        if (ranges.isEmpty() && sundayStr == null) return IMEx.context.getString(R.string.openhours_noData)

        var str = ranges.joinToString(separator = "\n") {
            // A range with no endDay covers a single day, so it has no dash. The example gives
            // "Monday-Friday: 8-20" and "Saturday: 9-15" on separate lines.
            if (it.endDay != null) {
                "${it.startDay}-${it.endDay}: ${it.hours}"
            } else {
                "${it.startDay}: ${it.hours}"
            }
        }

        if (!sundayStr.isNullOrEmpty()) {
            // Avoids a leading newline when Sunday is the only day with hours.
            str += if (str.isEmpty()) sundayStr else "\n$sundayStr"
        }
        return str
    }


    inner class DaysRange(var startDay: String? = null, var endDay: String? = null, var hours: String? = null)

    companion object {
        val DEFAULT_MUTATION = "leclerc_global"
    }
}

/**
 * Returns a new list sorted by trimmed city under a Polish-locale Collator. The sort is stable, so
 * shops in the same city keep their input order.
 */
fun Collection<Shop>.orderedByCity() : List<Shop> {
    val collator = Collator.getInstance(Locale("pl", "PL"))
    return sortedWith { obj1, obj2 -> collator.compare(obj1.city.trim(), obj2.city.trim()) }
}
