package com.cyvenix.app.presentation.pages.games.ticTacToe

import com.cyvenix.app.R

/**
 * icon is the drawable shown when no image URL is set, and the placeholder while one loads.
 */
enum class TicTacToePosition(var value: Int, var icon: Int) {
    NOTHING (0, R.drawable.cyvenix_icon), // default value
    CROSS (1, R.drawable.ic_krzyzyk),
    CIRCLE (2,  R.drawable.ic_kolko)
}
