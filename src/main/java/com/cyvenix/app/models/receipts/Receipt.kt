/*
 * Gson model of one receipt: JSON keys map to its fields, DateToTimestampAdapter turns DateTime
 * into a Long timestamp, and Positions holds its line items.
 */
package com.cyvenix.app.models.receipts

import com.cyvenix.app.functional.rest.adapters.DateToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class Receipt(
        @SerializedName("Id") val id: String,
        @SerializedName("Number") val number: String,

        @JsonAdapter(DateToTimestampAdapter::class)
        @SerializedName("DateTime") val dateTime: Long,

        @SerializedName("TotalValue") val totalValue: Float,
        @SerializedName("Discount") val discount: Float,
        @SerializedName("Store") val store: String,
        @SerializedName("Positions") val receiptPositions: List<ReceiptPosition>
)
