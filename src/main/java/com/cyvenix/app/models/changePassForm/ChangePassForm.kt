/*
 * Holds the new and old password for a password change.
 */
package com.cyvenix.app.models.changePassForm

data class ChangePassForm(
    val newPassword :String,
    val oldPassword:String
)
