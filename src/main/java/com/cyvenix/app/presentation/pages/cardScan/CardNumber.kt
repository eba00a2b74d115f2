/*
 * Holds one scanned card number, posted as a sticky EventBus event.
 */
package com.cyvenix.app.presentation.pages.cardScan

data class CardNumber(
    val cardNumber: String
) {
}
