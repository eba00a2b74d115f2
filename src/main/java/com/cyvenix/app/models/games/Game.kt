/*
 * Serializable Gson model of a game, with checks on its timing, play state and popup state. The
 * date checks compare the current time against start_date and end_date parsed as yyyy-MM-dd.
 * isUnPlayed queries the local DBFlow GamesPlayed table for the current user, and wasPopupShown
 * asks GamesRepository. The circle and cross lookups pick image URLs out of the attached graphics
 * by label.
 */
package com.cyvenix.app.models.games

import com.cyvenix.app.functional.extensions.endOfDay
import com.cyvenix.app.functional.extensions.toTimestamp
import com.cyvenix.app.functional.repositories.GamesRepository
import com.cyvenix.app.models.loyalty.User
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.io.Serializable

data class Game(

        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("label")
        val label: String? = null,

        @SerializedName("game_graphics")
        var graphics: ArrayList<GameGraphic>? = null,

        @SerializedName("start_date")
        val startDate: String? = null,

        @SerializedName("end_date")
        val endDate: String? = null,

        @SerializedName("winning_coupon_id")
        val winningCouponId: Int? = null,

        @SerializedName("type_game_id")
        val typeGameId: Int? = null,

        @SerializedName("type_game_label")
        val typeGameLabel: String? = null): Serializable {

    /**
     * True only when both dates are present, now lies after the start day and now is before
     * endOfDay() of the end day; a missing date or any exception while parsing yields false.
     */
    fun isGameValid(): Boolean {
        try {
            val isPastStart: Boolean = startDate != null && System.currentTimeMillis() > startDate!!.toTimestamp("yyyy-MM-dd")
            val isBeforeEnd: Boolean = endDate != null && System.currentTimeMillis() < endDate.toTimestamp("yyyy-MM-dd").endOfDay()

            return isPastStart && isBeforeEnd
        }catch (ex: Exception) {
            return false
        }
    }

    /**
     * Unplayed means no GamesPlayed row matches both this game's id and the current user's card
     * number.
     */
    fun isUnPlayed(): Boolean {
        return (SQLite.select()
                .from(GamesPlayed::class.java)
                .where(GamesPlayed_Table.gameId.eq(this.id?.toLong()))
                .and(GamesPlayed_Table.cardNumber.eq(User.getCurrentUser()?.cardNumber))
                .querySingle() == null)
    }

    /**
     * Despite the local name isPastStart, the first check is true when now is before the start
     * day; null dates and exceptions are handled as in isGameValid.
     */
    fun isInTheFuture(): Boolean {
        try {
            val isPastStart: Boolean = startDate != null && System.currentTimeMillis() < startDate!!.toTimestamp("yyyy-MM-dd")
            val isBeforeEnd: Boolean = endDate != null && System.currentTimeMillis() < endDate.toTimestamp("yyyy-MM-dd").endOfDay()

            return isPastStart && isBeforeEnd
        }catch (ex: Exception) {
            return false
        }
    }

    /**
     * A null id is looked up as -1.
     */
    fun wasPopupShown(): Boolean {
        return GamesRepository.hasPopupBeenShown(id?.toLong() ?: -1)
    }

    /**
     * Returns the graphics string of the first entry labelled "circle", ignoring case, or null if
     * there are no graphics or none match; imageUrlForCross does the same for "cross".
     */
    fun imageUrlForCircle(): String? {
        val graphics: List<GameGraphic>? = graphics?.filter { it.label.equals("circle", true) }
        return graphics?.firstOrNull()?.graphics
    }

    fun imageUrlForCross(): String? {
        val graphics: List<GameGraphic>? = graphics?.filter { it.label.equals("cross", true) }
        return graphics?.firstOrNull()?.graphics
    }
}
