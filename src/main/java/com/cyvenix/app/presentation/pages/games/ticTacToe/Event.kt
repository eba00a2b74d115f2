/*
 * Wraps a value so that its handler runs at most once; every later consume call does nothing.
 */
package com.cyvenix.app.presentation.pages.games.ticTacToe

class Event<T>(val data: T) {
    var consumed = false

    fun consume(body: (T) -> Unit) {
        if (!consumed) {
            consumed = true
            body(data)
        }
    }
}
