/*
 * Pairs each bottom-bar entry with a fixed title string, exposed as title.
 */
package com.cyvenix.app.functional.analitycs

enum class AnalyticsBottomBarParameters(val title: String) { START("Start"), COUPONS("Kupony"), OFFERS("Oferty"), BULLETINS("Gazetki"), ACCOUNT("Konto"), MORE("Więcej"), LIST_OF_SHOPS("Lista Sklepow") }
