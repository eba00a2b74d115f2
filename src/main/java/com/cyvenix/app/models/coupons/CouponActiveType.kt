/*
 * Pairs each activation mode with the string value it stands for.
 */
package com.cyvenix.app.models.coupons

enum class CouponActiveType(val type:String){
    ALWAYS_ACTIVE("always_active"),
    USER_ACTIVE("user_actived")
}
