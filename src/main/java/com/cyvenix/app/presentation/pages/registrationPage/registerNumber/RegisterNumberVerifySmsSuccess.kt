/*
 * Singleton state posted when the ownership request returns a successful response; carries no
 * data.
 */
package com.cyvenix.app.presentation.pages.registrationPage.registerNumber

object RegisterNumberVerifySmsSuccess : RegisterNumberPageState()
