/*
 * Supplies DiffUtil with the sizes of two board lists and compares their cells index by index.
 */
package com.cyvenix.app.presentation.pages.games.ticTacToe

import androidx.recyclerview.widget.DiffUtil

class DiffCallBack(var oldPosition : List<TicTacToePosition>,var newPosition: List<TicTacToePosition>): DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldPosition.size

    override fun getNewListSize(): Int = newPosition.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Enum constants compare by identity, so two cells match only when they hold the same
        // mark.
        return oldPosition[oldItemPosition] == newPosition[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldPosition[oldItemPosition] != newPosition[newItemPosition]
    }
}
