/*
 * Lists the coupon categories, each with the title string it carries.
 */
package com.cyvenix.app.models.coupons

enum class CouponType(val title: String) {
    WELCOMING("powitalny"),
    REWARD("extra_kupon"),
    STANDART("standardowy"),
    DEDICATED("dedykowany")
}
