/*
 * Supported game kinds with numeric ids; allowedGames returns both labels in declaration order.
 */
package com.cyvenix.app.models.games

enum class GameTypes(val typeId: Int,
                     val label: String){
    SCRATCH(1, "scratch"),
    TICTACTOE(3, "tictactoe");

    companion object{
        fun allowedGames(): List<String> {
            return listOf(SCRATCH.label, TICTACTOE.label)
        }
    }
}
