/*
 * Gson model of one receipt line item that computes its own total.
 */
package com.cyvenix.app.models.receipts

import com.google.gson.annotations.SerializedName

data class ReceiptPosition(
        @SerializedName("PositionNumber") val positionNumber: Int,
        @SerializedName("ProductName") val productName: String,
        @SerializedName("DiscountValue") val discountValue: Float,
        @SerializedName("UnitPrice") val unitPrice: Float,
        @SerializedName("Quantity") val quantity: Float
) {
    /**
     * Total after discount, e.g. unitPrice 2.50 × quantity 3.0 − discountValue 1.00 = 6.50.
     */
    fun positionPrice(): Float {
        return unitPrice * quantity - discountValue
    }
}
