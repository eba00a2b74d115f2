/*
 * Failure state carrying the message text chosen by the view model's error mapping.
 */
package com.cyvenix.app.presentation.pages.registrationPage.registerNumber

data class RegisterNumberPageError(val error: String) : RegisterNumberPageState()
