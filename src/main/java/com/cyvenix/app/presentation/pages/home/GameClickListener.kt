/*
 * Forwards each clicked Game to the adapter's onClickEvent, wrapped in a GameClick event.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.games.Game

private class GameClickListener(private val adapter: HomePageAdapter) :
    (Game) -> Unit {
    override fun invoke(game: Game) =
        adapter.onClickEvent(HomePageAdapter.GameClick(game))
}
