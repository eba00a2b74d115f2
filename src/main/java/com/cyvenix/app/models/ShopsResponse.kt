/*
 * Gson model for a shops response, holding the shop list from the "data" key.
 */
package com.cyvenix.app.models

import com.cyvenix.app.models.shops.Shop
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShopsResponse(@SerializedName("data") var shopsResponse: List<Shop> = listOf()) : Serializable
