/*
 * Gson-mapped, serializable offer product in which every field is nullable. A product is valid
 * only when it is published and the current time falls inside its start and end dates. Equality
 * and hashing use only id and title. Natural ordering follows the priority string.
 */
package com.cyvenix.app.models.offer

import com.cyvenix.app.BuildConfig
import com.cyvenix.app.functional.extensions.endOfDay
import com.cyvenix.app.functional.extensions.toTimestamp
import com.google.gson.annotations.SerializedName
import com.obridex.mod.v2.core.verification.Conditions
import java.io.Serializable

class OfferProduct(
    @SerializedName("id") val id: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("attributes") val attributes: String? = null,
    @SerializedName("product_codes") val productCodes: List<String>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("retail_price") val retailPrice: String? = null,
    @SerializedName("image") val imagePath: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("from_date") val fromDate: String? = null,
    @SerializedName("to_date") val toDate: String? = null,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("offer_date_range") val dateRange: String? = null,
    @SerializedName("visibility_start_date") val visibilityStartDate: String? = null,
    @SerializedName("priority") val priority: String? = null,
    @SerializedName("promo_price") val promo_price: String? = null,
    @SerializedName("standard_price") val standard_price: String? = null
) : Serializable, Comparable<OfferProduct> {

    /**
     * Builds the image address by prefixing the CMS server host to the relative path, and gives
     * null when there is no path.
     */
    val image get() = imagePath?.let { BuildConfig.CMS_SERVER.host + it }

    /**
     * Returns false when the status is not 1, when either bound is missing, or when parsing with
     * offerDateFormat throws. A missing bound makes its let yield null, and null == true is false.
     */
    fun isOfferValid(offerDateFormat: String): Boolean {
        val isPublished = status == 1
        // Visibility start date takes precedence over the offer start date
        val startDate = when {
            // Conditions also skips empty strings, so an empty visibility date falls back to
            // fromDate.
            Conditions.isNotNullOrEmpty(visibilityStartDate) -> visibilityStartDate
            Conditions.isNotNullOrEmpty(fromDate) -> fromDate
            else -> null
        }

        return isPublished && try {
            val fromAccepted = startDate?.let { System.currentTimeMillis() > startDate.toTimestamp(offerDateFormat) } == true
            // Both checks are strict, so a time exactly equal to a bound is rejected. The end
            // timestamp is passed through endOfDay before the comparison.
            val toAccepted = toDate?.let { System.currentTimeMillis() < toDate.toTimestamp(offerDateFormat).endOfDay() } == true

            fromAccepted && toAccepted
        } catch (e: Exception) {
            false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferProduct) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Uses the same two fields as equals with the usual 31 multiplier, so equal products hash
     * alike. A null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    /**
     * Priorities are compared as strings, so "10" sorts before "9". When only one side is null,
     * false < true puts the non-null priority first. For example, this null against "1" gives 1.
     * Two nulls compare as 0.
     */
    override fun compareTo(other: OfferProduct): Int {
        val priority = priority
        val priorityOther = other.priority

        return when {
            priority != null && priorityOther != null -> priority.compareTo(priorityOther)
            else -> (priority == null).compareTo(priorityOther == null)
        }
    }
}
