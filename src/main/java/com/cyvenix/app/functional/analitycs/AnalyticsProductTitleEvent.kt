/*
 * Ties each of three product analytics events to the fixed title string it reports.
 */
package com.cyvenix.app.functional.analitycs

enum class AnalyticsProductTitleEvent(val title: String) {
    ACTIVATE_COUPON( "AktywacjaKuponu"),
    CHECK_PRODUCT_CODES( "SprawdzKodyProduktow"),
    SEARCH_PRODUCT_CODE( "WyszukiwarkaKodowProduktow")
}
