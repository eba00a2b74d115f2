/*
 * Function object that takes a logout response and discards it without any action.
 */
package com.cyvenix.app.repositories

import com.cyvenix.app.functional.rest.models.AuthBaseResponse

internal class LogoutResultConsumer : (AuthBaseResponse) -> Unit {
  override fun invoke(authResponse: AuthBaseResponse) {
  }
}
