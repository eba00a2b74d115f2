/*
 * Callback for the dialog's input; the dialog sets at most one of the two arguments.
 */
package com.cyvenix.app.presentation.pages.myAccount.remindPassword

interface RemindPasswordAdditionalFieldsDialogListener {
    fun remindPassword(phoneNumber: String?, email: String?)
}
