/*
 * Function object that ignores its Unit argument and returns the loyalty API's logout request as a
 * single-value source.
 */
package com.cyvenix.app.repositories

import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.rest.models.AuthBaseResponse

import io.reactivex.SingleSource

internal class LogoutFetcher : (Unit) -> SingleSource<out AuthBaseResponse> {
  override fun invoke(u: Unit): SingleSource<out AuthBaseResponse> = Rest.loyaltyApi.logout()
}
