package com.cyvenix.app.presentation.pages.registrationPage.registerNumber

/**
 * Receives the SMS code the user typed into SmsVerificationDialog.
 */
interface SmsVerificationDialogListener {
    fun onSmsVerifyRequest(code: String)
}
