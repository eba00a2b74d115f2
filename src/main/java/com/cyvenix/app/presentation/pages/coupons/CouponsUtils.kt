/*
 * Opens one of three coupon list destinations, chosen by the activation mode string saved in
 * shared preferences.
 */
package com.cyvenix.app.presentation.pages.coupons

import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.models.sync.ActivationMode

fun navigateToCouponsListPage() {
  // valueOf throws IllegalArgumentException if the stored string matches no ActivationMode
  // constant exactly.
  when (ActivationMode.valueOf(SharedPrefLocalStorage.COUPON_ACTIVATION_MODE.value)) {
    ActivationMode.forcom ->
      NavInterface.post().navigate(NavGraphDirections.toCouponListForcom())
    ActivationMode.local ->
      NavInterface.post().navigate(NavGraphDirections.toCouponListBackup())
    ActivationMode.disabled ->
      NavInterface.post().navigate(NavGraphDirections.toCouponList())
  }
}
