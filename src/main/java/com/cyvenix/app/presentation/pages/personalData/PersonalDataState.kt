/*
 * Defines the closed set of outcomes the personal data screen can be in, so an observer can handle
 * every case in an exhaustive when. Error variants carry an Int or the repository's own error
 * types.
 */
package com.cyvenix.app.presentation.pages.personalData

import com.cyvenix.app.models.loyalty.ErrorProperty
import com.cyvenix.app.models.loyalty.UserDb
import com.cyvenix.app.repositories.LoyaltyRepository

sealed class PersonalDataState {
    data class ErrorMessage(val errorMessage: Int) : PersonalDataState()
    data class NoAuthorization(val errorMessage: Int) : PersonalDataState()

    object PersonalDataMissingCardSuccess : PersonalDataState()
    class PersonalDataMissingCardError(val error: LoyaltyRepository.ReportCardError) : PersonalDataState()

    /**
     * userData is nullable, so a successful fetch may still deliver no user.
     */
    class FetchUserDataSuccess(val userData: UserDb?) : PersonalDataState()

    object ModifyUserDataSuccess : PersonalDataState()
    data class ModifyUserDataValidationError(val errors: List<ErrorProperty>) : PersonalDataState()

    object RequireSmsCodeValidation : PersonalDataState()
}
