/*
 * Sealed root of the account page states, letting a when over it be exhaustive.
 */
package com.cyvenix.app.presentation.pages.myAccount.account

sealed class MyAccountPageState
