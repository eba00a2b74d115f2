/*
 * Declares a single no-argument callback, onDialogDismiss, that implementers must provide.
 */
package com.cyvenix.app.presentation.dialogs

interface UserCardDialogListener {

    fun onDialogDismiss()
}
