/*
 * Maps a change-user-data response to a modify state after saving the submitted form locally
 * through User.
 */
package com.cyvenix.app.repositories

import com.cyvenix.app.functional.rest.models.ChangeUserDataResponse
import com.cyvenix.app.models.customer.UserOrCardStatus
import com.cyvenix.app.models.loyalty.EditUserDataForm
import com.cyvenix.app.models.loyalty.User

internal class ModifyUserDataMapper(private val data: EditUserDataForm)
        : (ChangeUserDataResponse) -> UserDataRepository.ModifyUserDataState {
    override fun invoke(response: ChangeUserDataResponse): UserDataRepository.ModifyUserDataState {
        // The form is saved before the status is checked, so even a null status leaves the edited
        // data stored.
        User.saveEditUserData(data)

        // Every listed status, including DISABLED and LOST, counts as Success; only a missing
        // status yields Error with no detail.
        return when (response.status) {
            UserOrCardStatus.ACTIVE,
            UserOrCardStatus.READY_FOR_ACTIVATION,
            UserOrCardStatus.WAITING_FOR_ACTIVATION_CONFIRMATION,
            UserOrCardStatus.WAITING_FOR_ACTIVATION_SMS_CONFIRMATION,
            UserOrCardStatus.NOT_ACTIVATED,
            UserOrCardStatus.DISABLED,
            UserOrCardStatus.LOST -> UserDataRepository.ModifyUserDataState.Success
            null -> UserDataRepository.ModifyUserDataState.Error(null)
        }
    }
}
