/*
 * Defines the tutorial screen's only effect, the signal to finish it.
 */
package com.cyvenix.app.presentation.tutorial

sealed interface Effect {
    object Finish : Effect
}
