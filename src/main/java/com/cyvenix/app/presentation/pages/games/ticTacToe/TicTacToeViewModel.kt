/*
 * Runs a tic-tac-toe round on a 3x3 board kept as a nine-cell list, indexed row by row from 0 to
 * 8: the user places crosses and the view model answers with circles. A click goes through
 * onUserClick, which posts the cross and remembers the user's first cell. addCirclePosition then
 * waits, checks for a cross line, and otherwise picks a circle cell from one of three fixed
 * preference orders chosen by that first cell. A cross line saves a GamesPlayed record, stores the
 * result to block later clicks and emits onGameEnded; a circle line or a full board only clears
 * the board after a delay.
 */
package com.cyvenix.app.presentation.pages.games.ticTacToe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.models.games.Game
import com.cyvenix.app.models.games.GamesPlayed
import com.cyvenix.app.models.loyalty.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TicTacToeViewModel : BaseViewModel() {

    /**
     * Every change posts a new list rather than editing the old one; the list holds no cells until
     * the list posted by init arrives.
     */
    var ticTacToeList: MutableLiveData<List<TicTacToePosition>> =
        MutableLiveData(emptyList())
    /**
     * Posted only when the user's crosses complete a line.
     */
    val onGameEnded = MutableLiveData<Event<GameResult>>()
    /**
     * Becomes true on the first accepted move and is never set back here.
     */
    val userMadeMove = MutableLiveData(false)
    /**
     * Makes the reply at cell 2 for crosses at 0, 3 and 5 happen at most once per view model.
     */
    private var flag = false
    /**
     * Non-null only after a cross win; from then on onUserClick ignores every click.
     */
    private var gameResult: GameResult? = null

    lateinit var game: Game

    /**
     * Circle preference orders: the first cell in the chosen list that is still empty gets the
     * circle.
     */
    private val crossStartDiagonal = arrayListOf(1, 5, 0, 7, 3, 6, 2, 4, 8)
    private val crossStartMiddle = arrayListOf(1, 7, 3, 5, 6, 4, 8, 2)
    private val crossStartMiddleFirstColumn = arrayListOf(1, 6, 8, 0, 5, 3, 4, 2)

    /**
     * Cell of the user's first cross, or -1 before it; it decides which preference order every
     * later reply uses.
     */
    private var firstPosition = -1

    /**
     * Must run before any click, because game is read when a win is saved.
     */
    fun init(game: Game) {
        this.game = game
        ticTacToeList.postValue(
            List(9) {
                TicTacToePosition.NOTHING
            }
        )
    }

    fun onUserClick(position: Int) {
        val temp = ticTacToeList.value?.toMutableList() ?: return
        // position must be within 0..8, since this read happens before the result and occupancy
        // checks.
        val tempPos = temp[position]

        if (gameResult != null) return

        if (tempPos != TicTacToePosition.NOTHING) {
            return
        } else {
            temp[position] = TicTacToePosition.CROSS

            ticTacToeList.postValue(temp.toList())

            if (firstPosition == -1) {
                firstPosition = position
            }

            // Each accepted click launches its own reply; the coroutine decides between win,
            // circle and reset.
            addCirclePosition(firstPosition)

            if (userMadeMove.value == false) userMadeMove.postValue(true)
        }
    }

    private fun addCirclePosition(firstPosition: Int) {
        viewModelScope.launch {
            // postValue applies the cross later on the main thread, so the wait lets the win check
            // and the copy below see it.
            delay(550)
            val gameResult = checkWinningPositions(TicTacToePosition.CROSS)

            if (gameResult != null) {
                GamesPlayed(
                    game.id?.toLong(),
                    game.winningCouponId?.toLong(),
                    User.getCurrentUser()?.cardNumber
                ).save()

                this@TicTacToeViewModel.gameResult = gameResult
                onGameEnded.postValue(
                    Event(gameResult)
                )
                return@launch
            }

            val temp = ticTacToeList.value?.toMutableList() ?: return@launch

            if (temp.isEmpty()) {
                gameEndedUserHasNotWon()
                return@launch
            } else {
                // The loop only tests whether any empty cell remains; the when picks the circle
                // cell, and the return below stops after one circle.
                temp.forEachIndexed { index, ticTacToePosition ->
                    if (ticTacToePosition == TicTacToePosition.NOTHING) {
                        val randomRemainingCircle = when {
                            // Branch order matters: a first cross at 3 or 5 is caught by the next
                            // branch, so the 0-3-5 branch is reached only when the first cross was
                            // at 0.
                            firstPosition == 4 ->
                                // если первый крестик в центральной позиции в игровом поле
                                crossStartMiddle.firstOrNull { position ->
                                    temp[position] == TicTacToePosition.NOTHING
                                }

                            firstPosition == 3 || firstPosition == 5 ->
                                // если первый крестик был в средней строке, на крайнем столбце
                                crossStartMiddleFirstColumn.firstOrNull { position ->
                                    temp[position] == TicTacToePosition.NOTHING
                                }

                            // если крестики стоят в позициях 0, 3 и 5, один раз ставим нолик в позицию 2
                            temp[0] == TicTacToePosition.CROSS
                                    && temp[5] == TicTacToePosition.CROSS && temp[3] == TicTacToePosition.CROSS
                                    && !flag -> {
                                flag = true
                                2
                            }

                            else ->
                                crossStartDiagonal.firstOrNull { position ->
                                    temp[position] == TicTacToePosition.NOTHING
                                }
                        }

                        // If the chosen order has no empty cell left, no circle is placed and the
                        // board stays as it is.
                        if (randomRemainingCircle == null) return@launch

                        temp[randomRemainingCircle] = TicTacToePosition.CIRCLE
                        ticTacToeList.postValue(temp.toList())
                        delay(300)
                        val circleGameResult = checkWinningPositions(TicTacToePosition.CIRCLE)
                        if (circleGameResult != null) {
                            gameEndedUserHasNotWon()
                        }
                        return@launch
                    }
                }
            }
            // Reached only when no cell is NOTHING, so a full board with no cross line is cleared
            // like a loss.
            gameEndedUserHasNotWon()
        }
    }

    /**
     * firstPosition and flag keep their values, so a round on the cleared board reuses the order
     * picked by the very first cross.
     */
    fun gameEndedUserHasNotWon() {
        viewModelScope.launch {
            delay(500)
            ticTacToeList.postValue(
                List(9) {
                    TicTacToePosition.NOTHING
                }
            )
        }
    }

    /**
     * Returns the first full line in table order (rows, columns, then diagonals); returns null if
     * none or if the board is null. For example, crosses at 2, 4 and 6 give GameResult([2, 4, 6],
     * CROSS).
     */
    private fun checkWinningPositions(side: TicTacToePosition): GameResult? {
        val winningPositions = arrayOf(
            intArrayOf(0, 1, 2),
            intArrayOf(3, 4, 5),
            intArrayOf(6, 7, 8),
            intArrayOf(0, 3, 6),
            intArrayOf(1, 4, 7),
            intArrayOf(2, 5, 8),
            intArrayOf(0, 4, 8),
            intArrayOf(2, 4, 6)
        )


        for (winningPos in 0..7) {
            val (firstPos, secondPos, thirdPos) = winningPositions[winningPos]
            for (pos in ticTacToeList.value?.indices ?: IntRange.EMPTY) {
                if (ticTacToeList.value?.get(firstPos) == side
                    && ticTacToeList.value?.get(secondPos) == side
                    && ticTacToeList.value?.get(thirdPos) == side
                ) {
                    return GameResult(
                        listOf(firstPos, secondPos, thirdPos),
                        side
                    )
                }
            }
        }

        return null
    }
}
