/*
 * Holds the winning mark and the board indices that form the winning line.
 */
package com.cyvenix.app.presentation.pages.games.ticTacToe

class GameResult(
    val winPath: List<Int>,
    val winner: TicTacToePosition
)
