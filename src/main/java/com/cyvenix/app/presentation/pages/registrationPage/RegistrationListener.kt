/*
 * Callback through which the confirmation dialog hands the entered, non-empty code to its host.
 */
package com.cyvenix.app.presentation.pages.registrationPage

interface RegistrationListener {
    fun onCodeConfirmClick(code: String)
}
