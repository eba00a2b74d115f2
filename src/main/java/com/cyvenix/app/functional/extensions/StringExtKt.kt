/*
 * String and Date helpers for MD5 hex hashing, date parsing and formatting, stripping Polish
 * diacritics, and turning a login into a valid card number or a 48-prefixed phone number.
 */
@file:JvmName("StringExtKt")

package com.cyvenix.app.functional.extensions

import com.cyvenix.app.presentation.custom_views.userForm.validation.FormValidator
import com.cyvenix.app.utils.Time
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    // Signum 1 keeps the digest positive; padStart restores leading zeros that toString(16) drops,
    // giving 32 hex chars.
    return BigInteger(1, md.digest(toByteArray())).toString(16).padStart(32, '0')
}

fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
    val formatter = SimpleDateFormat(format, locale)
    return formatter.format(this)
}

fun String.toTimestamp(format: String, locale: Locale = Locale.getDefault()): Long {
    val formatter = SimpleDateFormat(format, locale)
    // Falls back to 0 only if parse returns null; unparseable text makes parse throw instead.
    return formatter.parse(this)?.time ?: 0
}

fun String.asTimestamp(format: String = "dd.MM.yyyy"): Long = Time.asTimestamp(this, format)
fun String.toAge(): Int = Time.calculateAge(this)

fun String.removePolishChars(): String {
    // With ignoreCase, capitals such as 'Ł' are also replaced, always by the lowercase letter.
    return replace('ą', 'a', true)
        .replace('ć', 'c', true)
        .replace('ę', 'e', true)
        .replace('ł', 'l', true)
        .replace('ń', 'n', true)
        .replace('ó', 'o', true)
        .replace('ś', 's', true)
        .replace('ź', 'z', true)
        .replace('ż', 'z', true)
}

fun String.asPhoneNumber(): String {
    return when {
        // "+48123456789" (12 chars) loses the plus; a 9-digit number gets the 48 prefix; any other
        // shape yields "".
        startsWith("+48") && length == 12 -> replace("+", "")
        startsWith("48") && length == 11 -> this
        length == 9 -> "48$this"
        else -> ""
    }
}

fun String.asLogin(): String {
    // A valid card number passes through; anything else goes through asPhoneNumber and may become
    // "".
    return if (FormValidator.isCardNumberValid(this)) this else asPhoneNumber()
}
