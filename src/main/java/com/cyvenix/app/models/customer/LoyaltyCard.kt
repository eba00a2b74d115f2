/*
 * Gson model of a loyalty card holding its number, a status read through
 * UserOrCardStatusTypeAdapter, and its wallets, which default to an empty list when the Kotlin
 * constructor omits them.
 */
package com.cyvenix.app.models.customer

import com.cyvenix.app.functional.rest.adapters.UserOrCardStatusTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class LoyaltyCard(@SerializedName("CardNumber") var cardNumber:String?,
                       @SerializedName("Status")
                       @JsonAdapter(UserOrCardStatusTypeAdapter::class)
                       var status: UserOrCardStatus,
                       @SerializedName("Wallets")
                       var wallets:List<Wallett> = emptyList())
