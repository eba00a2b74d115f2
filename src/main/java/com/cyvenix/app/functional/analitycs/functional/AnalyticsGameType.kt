/*
 * Closed set of game kinds, scratch card or tic-tac-toe, each carrying a title.
 */
package com.cyvenix.app.functional.analitycs.functional

sealed class AnalyticsGameType
{
    data class ScratchCard(val title: String): AnalyticsGameType()
    data class TicTacToe(val title: String): AnalyticsGameType()
}
