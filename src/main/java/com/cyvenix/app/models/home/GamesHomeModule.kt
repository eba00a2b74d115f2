/*
 * Home module listing game types, each paired with a count; order 10.
 */
package com.cyvenix.app.models.home

import com.cyvenix.app.models.games.GameType

data class GamesHomeModule(
    val items: List<Item>,
) : HomeModule {
    override val type get() = HomeModuleType.Games

    data class Item(
        val gameType: GameType,
        val count: Int,
    )
}
