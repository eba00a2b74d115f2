/*
 * Adds Kotlin extensions, compiled into the ToolsKt class, for trimming strings, turning an HTTP
 * error body into an AuthBaseResponse, encrypting any value's text, and reading a text field.
 */
@file:JvmName("ToolsKt")

package com.cyvenix.app.utils

import com.cyvenix.app.functional.cryptography.Cipherer
import com.cyvenix.app.functional.rest.models.AuthBaseResponse
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import retrofit2.HttpException
import java.io.IOException
import java.util.Locale

fun String?.toLowerCase(): String? = this?.lowercase(Locale.getDefault())
fun String.getTwoLastChars(): String {
    return this.substring(Math.max(this.length-2, 0))
}
fun String.removeThreeLastChars(): String {
    // Throws for strings shorter than three characters.
    return this.substring(0, this.length-3)
}

@Throws(IOException::class)
fun Throwable.toErrorResponse() : AuthBaseResponse? {
    // Gives null for a non-HTTP error, a missing body, or JSON that cannot be parsed. Reading the
    // body may throw IOException.
    val errorMsg = (this as? HttpException)
        ?.response()
        ?.errorBody()
        ?.string()
    return errorMsg?.let {
        return try{Gson().fromJson(it, AuthBaseResponse::class.java)} catch (e: Throwable){ null }
    }
}

fun Any?.encryptToSend(): String = Cipherer().encrypt(this?.toString())

val TextInputLayout.textValue: String
    get() = this.editText?.text?.toString() ?: ""
