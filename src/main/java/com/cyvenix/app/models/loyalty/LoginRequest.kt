/*
 * Carries login and password under the JSON keys Login and Password.
 */
package com.cyvenix.app.models.loyalty

import com.google.gson.annotations.SerializedName

data class LoginRequest (
    @SerializedName("Login")
    val login: String,
    @SerializedName("Password")
    val password: String)
