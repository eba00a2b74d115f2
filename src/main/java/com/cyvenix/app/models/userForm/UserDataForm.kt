/*
 * Holds a name and an email, both as required non-null strings.
 */
package com.cyvenix.app.models.userForm

data class UserDataForm(
    val name: String,
    val email: String
)
