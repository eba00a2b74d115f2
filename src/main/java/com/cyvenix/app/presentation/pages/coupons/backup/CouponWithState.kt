/*
 * Pairs a coupon with its mutable activation flag for list display.
 */
package com.cyvenix.app.presentation.pages.coupons.backup

import com.cyvenix.app.models.coupons.Coupon

class CouponWithState(val coupon: Coupon, var isActivated: Boolean)
