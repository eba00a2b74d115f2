/*
 * Lists the outcomes of a registration attempt as a sealed hierarchy: objects for fixed results,
 * and data classes carrying form errors, a failure cause, or a password change state.
 */
package com.cyvenix.app.presentation.pages.registrationPage

import com.cyvenix.app.functional.rest.RestApiError
import com.cyvenix.app.models.loyalty.ErrorProperty
import com.cyvenix.app.repositories.PasswordRepository
import com.cyvenix.app.utils.BufferedHttpException

sealed class RegisterEvent {
    /**
     * Because this is a var on the base class, each singleton object shares one value across all
     * its uses, so a code set on one use stays for later ones.
     */
    var errorCode: Int? = null

    object Success : RegisterEvent()
    object UserExists : RegisterEvent()
    object CardDisabled : RegisterEvent()
    object EmailAlreadyTaken : RegisterEvent()
    object PhoneNumberAlreadyRegistered : RegisterEvent()
    object MissingSmsCode : RegisterEvent()
    object ExpiredSmsCode : RegisterEvent()
    object DuplicateEmail : RegisterEvent()

    data class FormErrors(val errors: List<ErrorProperty>) : RegisterEvent()
    data class Error(
            val cause: Throwable?,
            val bufferedHttpException: BufferedHttpException?
    ) : RegisterEvent(), RestApiError {

        /**
         * Only `cause` is returned here; bufferedHttpException is reachable only through the
         * property.
         */
        override fun obtainException(): Throwable? {
            return cause
        }
    }

    object ChangePassword : RegisterEvent()

    data class ChangePasswordResult(val passwordState: PasswordRepository.ChangePasswordState) :
            RegisterEvent()
}
