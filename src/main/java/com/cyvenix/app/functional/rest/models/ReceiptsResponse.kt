/*
 * Gson model for one receipts reply: the Receipts list and the NumberOfPages count.
 */
package com.cyvenix.app.functional.rest.models

import com.cyvenix.app.models.receipts.Receipt
import com.google.gson.annotations.SerializedName

data class ReceiptsResponse(
    @SerializedName("Receipts") val receipts: List<Receipt>,
    @SerializedName("NumberOfPages") val numberOfPages: Int
)
