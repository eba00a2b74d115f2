/*
 * Serializable Gson model of one game graphic; Game picks its graphics string by matching label
 * against circle or cross, ignoring case.
 */
package com.cyvenix.app.models.games

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameGraphic(

        @SerializedName("games_id")
        val gamesId: Int? = null,

        @SerializedName("graphics")
        val graphics: String? = null,

        @SerializedName("id")
        val gameGraphicId: Int? = null,

        @SerializedName("label")
        val label: String? = null


): Serializable
