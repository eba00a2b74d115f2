/*
 * Sealed root of the change-password page states, so a when expression over it can be exhaustive.
 */
package com.cyvenix.app.presentation.pages.myAccount.changePassword

sealed class ChangePasswordPageState
