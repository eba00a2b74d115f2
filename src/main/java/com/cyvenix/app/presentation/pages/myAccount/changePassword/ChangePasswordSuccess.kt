/*
 * Success state without data; as a plain class, two separate instances are never equal.
 */
package com.cyvenix.app.presentation.pages.myAccount.changePassword

class ChangePasswordSuccess : ChangePasswordPageState()
