/*
 * Gson model of a shop's settings, Serializable so the whole object can be passed or stored as
 * one.
 */
package com.cyvenix.app.models.shops

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so a missing JSON key leaves false, an empty string or a new Petrol.
 */
data class ShopData (

        @SerializedName("api"     ) var api     : Boolean = false,
        @SerializedName("fb"      ) var fb      : String  = "",
        @SerializedName("yt"      ) var yt      : String  = "",
        @SerializedName("domain"  ) var domain  : String  = "",
        @SerializedName("petrol"  ) var petrol  : Petrol? = Petrol()

) : Serializable
