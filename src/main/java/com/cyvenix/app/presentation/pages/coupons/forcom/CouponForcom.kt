/*
 * Pairs a coupon with two optional counters and decides whether it counts as activated for
 * display. A recorded successful activation latches true and wins over everything but a logged-out
 * user. Otherwise the external counter and the coupon's active type decide, and without that
 * counter the coupon's local flag does. Equality and hashing use only the three constructor
 * values, so the latched flag never affects them.
 */
package com.cyvenix.app.presentation.pages.coupons.forcom

import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.coupons.CouponActiveType
import com.cyvenix.app.models.loyalty.Counter
import com.obridex.mod.v2.core.Log

data class CouponForcom(val coupon: Coupon, val counter: Counter?, val externalCounter: Counter?) {

    /**
     * Writes of false or null are ignored, so after a true write the value stays true for the
     * object's life.
     */
    var activatedSuccessfully: Boolean? = null
        set(value) {
            if (value == true) {
                field = true
            }
        }

    /**
     * A logged-out user (false) always gets false, while null goes on as if logged in. With a
     * user-active coupon, an external counter value of 999 gives true, while 1000 or a null value
     * gives false.
     */
    fun isActivated(isLoggedIn: Boolean?): Boolean {

        if (isLoggedIn == false)
            return false

        return if (activatedSuccessfully == true) {
            true
        } else if (externalCounter != null) {
            if (coupon.active != CouponActiveType.ALWAYS_ACTIVE.type) {
                when (coupon.active) {

                    CouponActiveType.USER_ACTIVE.type -> {
                        externalCounter.value?.let { it < 1000 } == true
                    }

                    else -> {
                        coupon.isActivated
                    }
                }
            } else {
                true
            }
        } else {
            coupon.isLocalCouponActivated
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CouponForcom) return false

        if (coupon.budgetValue
                ?.contains("KAPSUŁKI") == true && other.coupon.budgetValue
                ?.contains("KAPSUŁKI") == true
        ) {
            Log.i("Ziemniaki")
        }

        if (javaClass != other.javaClass) return false

        if (coupon != other.coupon) return false
        if (counter != other.counter) return false
        if (externalCounter != other.externalCounter) return false

        return true
    }

    /**
     * Missing counters hash as 0, matching equals, which treats two null counters as equal.
     */
    override fun hashCode(): Int {
        var result = coupon.hashCode()
        result = 31 * result + (counter?.hashCode() ?: 0)
        result = 31 * result + (externalCounter?.hashCode() ?: 0)
        return result
    }
}
