/*
 * Gson model of one wallet on a loyalty card: an id, a current balance and a nested Stat of totals
 * issued, lost, transferred in and transferred out.
 */
package com.cyvenix.app.models.customer

import com.google.gson.annotations.SerializedName

data class Wallett(
    @SerializedName("Id") val id: String,
    @SerializedName("Balance") val balance: Double,
    @SerializedName("Stat") val stat: Stat
) {
    data class Stat(
        @SerializedName("Issued") val issued: Double,
        @SerializedName("Lost") val lost: Double,
        @SerializedName("TransferredIn") val transferredIn: Double,
        @SerializedName("TransferredOut") val transferredOut: Double
    )
}
