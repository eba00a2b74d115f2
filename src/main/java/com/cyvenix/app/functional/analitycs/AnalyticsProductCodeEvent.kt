/*
 * Enum with three coupon-activation entries, each carrying its event string in event.
 */
package com.cyvenix.app.functional.analitycs

enum class AnalyticsProductCodeEvent(val event: String) {
    ACTIVATE_COUPON_ACTIVATE_ALL_COUPONS("aktywuj_wszystkie"),
    ACTIVATE_COUPON_ACTIVATE_ON_LIST("aktywuj_na_liscie"),
    ACTIVATE_COUPON_ACTIVATE_IN_DESCRIPTION("aktywuj_na_szczegolach")
}
