/*
 * Maps a password-reminder HTTP response to a RemindPasswordState. Successful responses are
 * classified by the body's status: SMS sent, email sent, or a request for a phone number or email.
 * A missing body or missing status becomes Failure(UNKNOWN_ERROR). Unsuccessful responses pass
 * their code and error body to PasswordRepository for mapping.
 */
package com.cyvenix.app.repositories

import com.cyvenix.app.functional.rest.models.RemindPasswordResponse
import com.cyvenix.app.functional.rest.models.RemindPasswordResponse.Status
import com.cyvenix.app.repositories.PasswordRepository.RemindPasswordError.UNKNOWN_ERROR
import com.cyvenix.app.repositories.PasswordRepository.RemindPasswordState
import com.cyvenix.app.repositories.PasswordRepository.RemindPasswordState.EmailSent
import com.cyvenix.app.repositories.PasswordRepository.RemindPasswordState.Failure
import com.cyvenix.app.repositories.PasswordRepository.RemindPasswordState.RequireEmail
import com.cyvenix.app.repositories.PasswordRepository.RemindPasswordState.RequirePhoneNumber
import com.cyvenix.app.repositories.PasswordRepository.RemindPasswordState.SmsSent

import retrofit2.Response

internal class PasswordRemindHandler : (Response<RemindPasswordResponse>) -> RemindPasswordState {
  override fun invoke(result: Response<RemindPasswordResponse>): RemindPasswordState {
    return if (result.isSuccessful) {
      // An empty body on a successful response, such as a 204, makes body() null and lands on the
      // Failure fallback below.
      result.body()?.let {
        when (it.status) {
          null -> Failure(UNKNOWN_ERROR)
          Status.SMS_SENT -> SmsSent
          Status.EMAIL_SENT -> EmailSent
          Status.PHONE_NUMBER_VERIFICATION_REQUIRED -> RequirePhoneNumber
          Status.EMAIL_VERIFICATION_REQUIRED -> RequireEmail
        }
      } ?: Failure(UNKNOWN_ERROR)
    } else {
      PasswordRepository.onRemindPasswordError(result.code(), result.errorBody())
    }
  }

}
