/*
 * Lets coupon page items hand user actions to an owner; activation answers through the passed
 * function, not a return value.
 */
package com.cyvenix.app.presentation.pages.coupons.forcom.singlePage

import com.cyvenix.app.presentation.pages.coupons.forcom.CouponForcom

interface CouponPageAdapterListener {
  fun onUserLogout(couponMessage: String?, hint: Int?)
  /**
   * action receives a Boolean result.
   */
  fun onActivationClick(coupon: CouponForcom, action: (Boolean) -> Unit)
  fun onRefreshItemClick()
}
