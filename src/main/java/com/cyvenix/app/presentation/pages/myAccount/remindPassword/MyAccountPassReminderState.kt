/*
 * Sealed root for the reminder outcomes, such as email sent, SMS sent or an error.
 */
package com.cyvenix.app.presentation.pages.myAccount.remindPassword

sealed class MyAccountPassReminderState
