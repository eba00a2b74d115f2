/*
 * Carries a single password string and does no validation of its own.
 */
package com.cyvenix.app.models.userForm

data class PasswordForm(
    val password: String
)
