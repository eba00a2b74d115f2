/*
 * Gives each of three product analytics detail kinds a fixed title string, which the title
 * property holds.
 */
package com.cyvenix.app.functional.analitycs

enum class AnalyticsProductTypeEvent(val title: String) {
    ACTIVATE_COUPON_TYPE_OF_ACTIVATE("typ_aktywacji"),
    CHECK_PRODUCT_CODES_TYPE_OF_PRODUCT("typ_produktu"),

    SEARCH_PRODUCT_CODE_TYPE_SEARCH_PHRASE("wyszukiwana_fraza"),

}
