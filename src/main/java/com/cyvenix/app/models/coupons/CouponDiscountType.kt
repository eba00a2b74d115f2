/*
 * Maps a discount type string to its display suffix and falls back to UNKOWN.
 */
package com.cyvenix.app.models.coupons

enum class CouponDiscountType(val type: String, val value: String) {
    CURRENCY("price", "zł"),
    PERCENT("percentage", "%"),
    UNKOWN("unknown", "");

    companion object {
        /**
         * Searches the entries in declared order. Null or unmatched input, such as "fixed",
         * returns UNKOWN.
         */
        fun opt(type:String?): CouponDiscountType {
            values().forEach {
                if (it.type == type) {
                    return it
                }
            }

            return UNKOWN
        }
    }
}
