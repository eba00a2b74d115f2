/*
 * Gson model of one game type from JSON; its games list is what the GameType extension functions
 * filter and sort.
 */
package com.cyvenix.app.models.games

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameType(
    @SerializedName("id")
    val id : Int,
    @SerializedName("app_id")
    val app_id : Int,
    @SerializedName("name")
    val name : String,
    @SerializedName("label_mobile")
    val label_mobile: String,
    @SerializedName("games")
    var games : MutableList<Game>
)
