/*
 * Turns a change-password HTTP response into a ChangePasswordState. Status 204 saves the new
 * password through User and yields Success. Any other status is wrapped in BufferedHttpException
 * and handed to PasswordRepository's error mapping.
 */
package com.cyvenix.app.repositories

import com.cyvenix.app.functional.rest.models.AuthBaseResponse
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.repositories.PasswordRepository.ChangePasswordState
import com.cyvenix.app.utils.BufferedHttpException

import retrofit2.Response

internal class PasswordChangeHandler(private val newPassword: String) : (Response<AuthBaseResponse>) -> ChangePasswordState {
  override fun invoke(result: Response<AuthBaseResponse>) = when {
    (result.code() == 204) -> {
      User.saveUserPassword(newPassword)

      ChangePasswordState.Success
    }
    else -> PasswordRepository.onChangePasswordError(BufferedHttpException(result))
  }

}
