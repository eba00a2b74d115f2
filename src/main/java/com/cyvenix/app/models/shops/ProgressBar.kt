/*
 * Holds one shop progress-bar record as parsed from JSON by Gson, with each property bound to its
 * snake_case key through SerializedName. It carries up to five threshold amounts, each paired with
 * a graphics value, along with dates, a remaining-days count, owning shop and wallet identifiers,
 * and an active flag. Implementing Serializable lets the whole object go through Java
 * serialization.
 */
package com.cyvenix.app.models.shops

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call;
 * keys missing from the JSON then keep these defaults, for example an absent "graphics_sill3"
 * leaves graphicsSill3 as "3".
 */
data class ProgressBar(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("title") val title: String? = "",
        @SerializedName("header") val header: String? = "",
        @SerializedName("description") val description: String? = "",
        @SerializedName("sill_number") val sillNumber: Int? = null,
        @SerializedName("bar_amounts") val barAmounts: Int? = null,
        @SerializedName("graphics") val graphics: String? = "",
        @SerializedName("end_date") val endDate: String? = "",
        @SerializedName("days_to_end") val daysToEnd: Int? = null,
        @SerializedName("shop_id") val shopId: Int? = null,
        @SerializedName("created_at") val createdAt: String? = "",
        @SerializedName("updated_at") val updatedAt: String? = "",
        @SerializedName("deleted_at") val deletedAt: String? = null,
        @SerializedName("sill_amount1") val sillAmount1: Int? = null,
        @SerializedName("sill_amount2") val sillAmount2: Int? = null,
        @SerializedName("sill_amount3") val sillAmount3: Int? = null,
        @SerializedName("sill_amount4") val sillAmount4: Int? = null,
        @SerializedName("sill_amount5") val sillAmount5: Int? = null,
        @SerializedName("graphics_sill1") val graphicsSill1: String = "1",
        @SerializedName("graphics_sill2") val graphicsSill2: String? = "2",
        @SerializedName("graphics_sill3") val graphicsSill3: String? = "3",
        @SerializedName("graphics_sill4") val graphicsSill4: String? = "4",
        @SerializedName("graphics_sill5") val graphicsSill5: String? = "5",
        @SerializedName("wallet_id") val walletId: String? = "",
        @SerializedName("active") val active: Boolean? = null
) : Serializable
