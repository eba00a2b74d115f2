/*
 * Marker state meaning the reminder was sent by email; it carries no data.
 */
package com.cyvenix.app.presentation.pages.myAccount.remindPassword

class MyAccountPassReminderEmailSent : MyAccountPassReminderState()
