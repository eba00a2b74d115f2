/*
 * Single-constant enum holding the title string for opening the loyalty card.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsLoyaltyCardEvent(val title:String)
{
    LOYALTY_CARD_OPENING        ("karta_wyswietlenie")
}
