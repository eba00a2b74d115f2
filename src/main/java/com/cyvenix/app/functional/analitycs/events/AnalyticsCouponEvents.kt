/*
 * Coupon click, activation and future-coupons click actions, each holding its own title string.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsCouponEvents(val title:String)
{
    COUPON_CLICK                    ("kupon_klik")
    , COUPON_ACTIVATION             ("kupon_aktywacja")
    , COUPONS_FUTURE_CLICK          ("upcoming_coupons")
}
