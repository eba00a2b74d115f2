package com.cyvenix.app.functional.repositories

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.games.GamePopupShown
import com.cyvenix.app.models.games.GamePopupShown_Table
import com.cyvenix.app.models.games.GamesPlayed
import com.cyvenix.app.models.games.GamesPlayed_Table
import com.cyvenix.app.models.games.TypeGamesResponse
import com.cyvenix.app.models.loyalty.User
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single

/**
 * This class handles the operation done to the API and DB to manage the Games
 */
class GamesRepository {

    companion object {

        /**
         * Get all the Games type from the API
         */
        fun getGamesTypes(): Single<TypeGamesResponse> {
            return Rest.appsoupApi.getGamesTypes()
        }


        /**
         * Has a game been played (a played game is stored in the DB with its gameId)
         * @param gameId - The gameId we want to check if it has been played
         * @return [Boolean] - True if played, false otherwise.
         */
        fun hasBeenPlayed(gameId: Long): Boolean {
            // Not filtered by card number, so a game played under any card counts as played.
            return SQLite.select().from(GamesPlayed::class.java).where(GamesPlayed_Table.gameId.eq(gameId)).querySingle() != null
        }


        /**
         * Has the popup already been shown to the current user for the game referenced in parameter.
         * @param gameId - The gameId we want to check if it has been shown to the user.
         * @return [Boolean] - True if the popup has been shown, false otherwise.
         */
        fun hasPopupBeenShown(gameId: Long): Boolean {
            return SQLite.select().from(GamePopupShown::class.java)
                .where(GamePopupShown_Table.gameId.eq(gameId))
                .and(GamePopupShown_Table.cardNumber.eq(User.getCurrentUser()?.cardNumber))
                .querySingle() != null
        }

        /**
         * Has a coupon already been won
         * @param couponId - The couponId we want to check if it has been won by the user.
         * @return [Boolean] - True if the coupon has been won, false otherwise.
         */
        fun hasBeenWon(couponId: Long): Boolean {
            // Not filtered by card number, so a coupon won under any card counts.
            return SQLite.select().from(GamesPlayed::class.java).where(GamesPlayed_Table.couponId.eq(couponId)).querySingle() != null
        }


        /**
         * Return all the played games
         * @return [List] - Played games in a list.
         */
        fun allPLayedGames(): List<GamesPlayed> {
            // Returns the rows for every card, not only the current user's.
            return SQLite.select().from(GamesPlayed::class.java). queryList()
        }

        /**
         * Return all the coupons won by the user.
         * @return [List] - List of the ids of the coupons won
         */
        fun allWonCoupons(): List<Long> {
            // Limited to the current user's card. A null couponId becomes -1L, so the list may
            // contain -1 entries.
            return SQLite.select(GamesPlayed_Table.couponId).from(GamesPlayed::class.java).where(GamesPlayed_Table.cardNumber.eq(User.getCurrentUser()?.cardNumber)).queryList().map { it.couponId ?: -1L }
        }
    }
}
