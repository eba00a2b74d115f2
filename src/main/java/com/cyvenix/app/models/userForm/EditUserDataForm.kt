/*
 * Holds a phone number, a name and an email, all as required non-null strings.
 */
package com.cyvenix.app.models.userForm

data class EditUserDataForm(
    val phoneNumber: String,
    val name: String,
    val email: String
)
