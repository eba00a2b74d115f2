/*
 * Describes one wallet of a shop as read by Gson. The created, updated and deleted dates and the
 * graphics icon each go through their own JSON adapter, so dates arrive as Long values and the
 * icon as an Icon constant.
 */
package com.cyvenix.app.models.shops

import com.cyvenix.app.R
import com.cyvenix.app.functional.rest.adapters.DateToTimestampAdapter
import com.cyvenix.app.functional.rest.adapters.WalletIconTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Only graphics is optional and may stay null, and every other field has no default.
 */
data class ShopWallet(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "shop_id") val shopId: Int,
    @JsonAdapter(WalletIconTypeAdapter::class)
    @SerializedName(value = "graphics") val graphics: Icon? = null,
    @SerializedName(value = "label") val label: String,
    @SerializedName(value = "name") val name: String,
    @JsonAdapter(DateToTimestampAdapter::class)
    @SerializedName(value = "created_at") val createdAt: Long,
    @JsonAdapter(DateToTimestampAdapter::class)
    @SerializedName(value = "updated_at") val updatedAt: Long,
    @JsonAdapter(DateToTimestampAdapter::class)
    @SerializedName(value = "deleted_at") val deletedAt: Long,
    @SerializedName(value = "unit") val unit: String
) {

    /**
     * Each constant ties a string value to the drawable resource used to show that icon.
     */
    enum class Icon(val value: String, val drawableRes: Int){
        GAS_STATION("station", R.drawable.ic_wallet_gas_station),
        WALLET("wallet", R.drawable.ic_wallet_wallet),
        CASH("cash", R.drawable.ic_wallet_cash)
    }
}
