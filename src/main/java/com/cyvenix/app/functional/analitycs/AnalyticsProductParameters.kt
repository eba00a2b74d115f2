/*
 * Searched-phrase kinds (EAN or text) and searched list types, each with a title string.
 */
package com.cyvenix.app.functional.analitycs

enum class AnalyticsProductParameters(val title: String) {
    SEARCHED_PHRASE_EAN("ean"),
    SEARCHED_PHRASE_TEXT("tekst"),
    SEARCHED_TYPE_COUPONS("kupony"),
    SEARCHED_TYPE_OFFERS("oferty")
}
