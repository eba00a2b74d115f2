/*
 * Carries the error message text for the change-password page's failure state.
 */
package com.cyvenix.app.presentation.pages.myAccount.changePassword

data class ChangePasswordPageError(
    val errorMessage: String
) : ChangePasswordPageState()
