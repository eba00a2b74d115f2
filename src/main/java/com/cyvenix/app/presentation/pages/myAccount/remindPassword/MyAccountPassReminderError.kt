/*
 * Failed reminder state carrying the message to show; data-class equality compares only the
 * message.
 */
package com.cyvenix.app.presentation.pages.myAccount.remindPassword

data class MyAccountPassReminderError(val message: String) : MyAccountPassReminderState()
