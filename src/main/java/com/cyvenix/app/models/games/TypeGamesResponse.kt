/*
 * Gson response holding game types and a success flag; private setters leave filling to
 * deserialization.
 */
package com.cyvenix.app.models.games

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TypeGamesResponse {
    @SerializedName("data")
    var games: List<GameType>? = null
        private set
    @SerializedName("success")
    var success: Boolean? = null
        private set
}
