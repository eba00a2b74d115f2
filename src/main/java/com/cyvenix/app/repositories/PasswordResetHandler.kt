/*
 * Maps a reset-password HTTP response to a ResetPasswordState. Only statuses 200 and 204 count as
 * Success; any other code, such as 201, is wrapped in BufferedHttpException and passed to
 * PasswordRepository's error handler.
 */
package com.cyvenix.app.repositories

import com.cyvenix.app.functional.rest.models.AuthBaseResponse
import com.cyvenix.app.repositories.PasswordRepository.ResetPasswordState
import com.cyvenix.app.utils.BufferedHttpException

import retrofit2.Response

internal class PasswordResetHandler : (Response<AuthBaseResponse>) -> ResetPasswordState {
  override fun invoke(result: Response<AuthBaseResponse>) = when {
    (result.code() != 200 && result.code() != 204) -> PasswordRepository.onResetPasswordError(BufferedHttpException(result))
    else -> ResetPasswordState.Success
  }

}
