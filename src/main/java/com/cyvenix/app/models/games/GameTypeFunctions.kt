/*
 * Extension functions that choose games from a GameType's list by filtering through Game's state
 * checks and ordering by end or start date parsed as yyyy-MM-dd. The single-game lookups return
 * the first game after sorting. findPlayableGames returns the whole sorted list, and
 * findAvailableGamesNumber counts it. JvmName exposes them to Java as static methods of
 * GameTypeKt.
 */
@file:JvmName("GameTypeKt")

package com.cyvenix.app.models.games

import com.cyvenix.app.functional.extensions.toTimestamp

/**Find next game by end date*/
fun GameType.findNearestGame() : Game? {
    val playableGames = games.filter { game -> game.isGameValid() && game.isUnPlayed() }

    return if(playableGames.isNotEmpty()) {
        // A game with a null endDate gets a null key, which sortedBy places before all dated
        // games.
        playableGames
            .sortedBy { game -> (game.endDate?.toTimestamp("yyyy-MM-dd")) }
            .firstOrNull()
    }
    else {
        null
    }
}

/**Find next game by end date whose popup was not shown yet*/
fun GameType.findNextGamePopup() : Game? {
    // Same selection as findNearestGame, minus games whose popup was already shown.
    val playableGames = games
        .filter { game -> game.isGameValid() && game.isUnPlayed() }
        .filter { game -> !game.wasPopupShown()}

    return if(playableGames.isNotEmpty()) {
        playableGames
            .sortedBy { game -> (game.endDate?.toTimestamp("yyyy-MM-dd")) }
            .firstOrNull()
    }
    else {
        null
    }
}

/**Find next game by start date*/
fun GameType.findGameInTheFuture() : Game? {
    val playableGames = games
        .filter { game -> game.isInTheFuture() && game.isUnPlayed() }

    return if(playableGames.isNotEmpty()) {
        // Ordered by start date, not end date, unlike the other lookups.
        playableGames
            .sortedBy { game -> game.startDate?.toTimestamp("yyyy-MM-dd") }
            .firstOrNull()
    }
    else {
        null
    }
}

/**Find a playable game by id*/
fun GameType.findPlayableGame(gameId: Long) : Game? {
    // A game with a null id never matches; if several share the id, the earliest end date wins.
    val playableGames = games
        .filter { game -> game.isGameValid() && game.isUnPlayed() }
        .filter { game -> game.id?.toLong() == gameId }

    return if(playableGames.isNotEmpty()) {
        playableGames
            .sortedBy { game -> (game.endDate?.toTimestamp("yyyy-MM-dd")) }
            .firstOrNull()
    }
    else {
        null
    }
}

/**Find playable games sorted by end date*/
fun GameType.findPlayableGames() : List<Game>? {
    val playableGames = games
        .filter { game -> game.isGameValid() && game.isUnPlayed() }

    // An empty result yields null rather than an empty list, so callers must handle null.
    return if(playableGames.isNotEmpty()) {
        playableGames
            .sortedBy { game -> (game.endDate?.toTimestamp("yyyy-MM-dd")) }
    }
    else {
        null
    }
}

/**Count playable games*/
fun GameType.findAvailableGamesNumber() : Int {
    val playableGames = findPlayableGames()

    // Maps the null from findPlayableGames to 0.
    return playableGames?.size ?: 0
}

/**find a game by id*/
fun GameType.findGame(gameId: Long) : Game? {
    // Only validity is checked here, so already played games can still be found.
    val game = games
        .filter { game -> game.isGameValid() }
        .filter { game -> game.id?.toLong() == gameId }

    return if(game.isNotEmpty()) {
        game
            .sortedBy { game -> (game.endDate?.toTimestamp("yyyy-MM-dd")) }
            .firstOrNull()
    }
    else {
        null
    }
}
