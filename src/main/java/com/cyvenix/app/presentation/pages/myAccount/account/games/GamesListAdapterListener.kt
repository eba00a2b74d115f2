/*
 * Receives taps on game type rows, with the nearest game or null.
 */
package com.cyvenix.app.presentation.pages.myAccount.account.games

import com.cyvenix.app.models.games.Game

interface GamesListAdapterListener {
    fun onGameItemClick(game: Game?)
}
