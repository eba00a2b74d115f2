/*
 * Sealed set of effects, with Finish as its only case.
 */
package com.cyvenix.app.presentation.tutorial.shop

sealed interface Effect {
    object Finish : Effect {}
}
