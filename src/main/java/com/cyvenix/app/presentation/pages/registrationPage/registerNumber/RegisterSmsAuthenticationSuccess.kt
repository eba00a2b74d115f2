/*
 * Verified state carrying number, SMS code and card number, which may be null.
 */
package com.cyvenix.app.presentation.pages.registrationPage.registerNumber

import com.cyvenix.app.models.loyalty.UserVerificationData

data class RegisterSmsAuthenticationSuccess(val verificationData: UserVerificationData) : RegisterNumberPageState()
