/*
 * One wallet row for WalletAdapter; a unit of "pln" selects the currency text, any other unit the
 * points text.
 */
package com.cyvenix.app.presentation.pages.loyaltyCardPage.wallet

data class WalletItem(
    val iconRes: Int,
    val points: Double,
    val label: String,
    val unit: String
)
