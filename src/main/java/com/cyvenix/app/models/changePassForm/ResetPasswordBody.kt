/*
 * Pairs a change-password hash with a new password; @field puts each annotation on the backing
 * field, where Gson reads it.
 */
package com.cyvenix.app.models.changePassForm

import com.google.gson.annotations.SerializedName

data class ResetPasswordBody(
    @field:SerializedName("ChangePasswordHash")
    val changePasswordHash: String,
    @field:SerializedName("NewPassword")
    val newPassword: String
)
