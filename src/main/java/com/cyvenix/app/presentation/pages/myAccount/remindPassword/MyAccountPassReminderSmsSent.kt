/*
 * Marker state meaning the reminder was sent by SMS; it carries no data.
 */
package com.cyvenix.app.presentation.pages.myAccount.remindPassword

class MyAccountPassReminderSmsSent : MyAccountPassReminderState()
