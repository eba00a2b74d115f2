/*
 * Callback receiving the new password and the old password from EditPasswordDialog.
 */
package com.cyvenix.app.presentation.dialogs

interface EditPasswordListener {
    fun sendPassword(newPassword: String, oldPassword: String)
}
