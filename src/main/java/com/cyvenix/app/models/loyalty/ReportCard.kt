/*
 * Describes a card report by its reason, serialised under key Reason through a custom Gson
 * adapter.
 */
package com.cyvenix.app.models.loyalty

import com.cyvenix.app.functional.rest.adapters.ReportCardReasonTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class ReportCard(
        @SerializedName("Reason")
        @JsonAdapter(ReportCardReasonTypeAdapter::class)
        val reason: Reason
) {
    /**
     * Each reason carries a string in value, for example LOST holds LostCard.
     */
    enum class Reason(val value: String) {
        STOLEN("StolenCard"),
        OUTDATED("OutdatedCard"),
        LOST("LostCard"),
        UNREACHABLE("UnreadableCard"),
        OTHER("OtherReason")
    }
}
