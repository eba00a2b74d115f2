/*
 * Singleton state posted when the card lookup answers with status 401.
 */
package com.cyvenix.app.presentation.pages.registrationPage.registerNumber

object RegisterSmsCodeInputIncorrect : RegisterNumberPageState()
