/*
 * Pairs a name with a Double points value; it has no icon or unit.
 */
package com.cyvenix.app.presentation.pages.loyaltyCardPage.wallet

data class WalletItemMainPage(
    val name: String,
    val points: Double
)
