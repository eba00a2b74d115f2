/*
 * Closed set of outcomes the registration view model posts through its event stream.
 */
package com.cyvenix.app.presentation.pages.registrationPage.registerNumber

sealed class RegisterNumberPageState
