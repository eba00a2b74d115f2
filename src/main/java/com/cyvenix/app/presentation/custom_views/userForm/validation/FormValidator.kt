/*
 * Holds stateless rules, one per form field, that take the field's raw text and return whether it
 * is acceptable; watchers pass them in as predicates. Length checks count characters without
 * trimming, except in the deprecated password check.
 */
package com.cyvenix.app.presentation.custom_views.userForm.validation

import android.util.Patterns
import com.cyvenix.app.functional.extensions.toAge
import java.util.regex.Pattern

object FormValidator {
    const val PHONE_NUMBER_PREFIX = "48"
    const val PHONE_NUMBER_LENGTH = 11
    const val CARD_NUMBER_LENGTH = 13

    /**
     * A login passes as either a phone number or a card number, e.g. "48123456789" (11 characters,
     * starting with the prefix) or any 13-character string.
     */
    fun isLoginValid(value: String) = isPhoneNumberValid(value) || isCardNumberValid(value)
    fun isPhoneNumberValid(value: String) = value.startsWith(PHONE_NUMBER_PREFIX) && value.length == PHONE_NUMBER_LENGTH
    fun isCardNumberValid(value: String) = value.length == CARD_NUMBER_LENGTH
    fun isNameValid(value: String) = value.length >= 2
    fun isSurnameValid(value: String) = value.length >= 2
    fun isEmailValid(value: String) = Patterns.EMAIL_ADDRESS.matcher(value).matches()
    fun isBirthDateValid(value: String) = value.toAge() >= 18
    fun isCityValid(value: String) = value.isNotEmpty()
    fun isStreetValid(value: String) = true
    /**
     * Needs exactly two digits, a dash and three digits, e.g. "12-345"; matches() rejects any
     * extra text on either side.
     */
    fun isZipcodeValid(value: String) = Pattern.compile("\\d{2}-\\d{3}", Pattern.CASE_INSENSITIVE).matcher(value).matches()
    fun isHouseNumberValid(value: String) = true
    fun isApartmentNumberValid(value: String) = true
    fun arePasswordsSame(value: String, password: String) = value == password

    @Deprecated(message = "Use new method", replaceWith = ReplaceWith("isPasswordValid(value, length)"))
    fun isPasswordValid(value: String) = value.trim().length >= 8

    fun isPasswordValid2(value: String): Boolean {
        // Needs at least eight characters, with at least one each of lowercase, uppercase, digit
        // and a listed symbol, and no character outside those sets.
        return Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[-_@#\$%^&*()'!{};:'\"<,>.?|~`/\\\\])[A-Za-z\\d-_@#\$%^&*()!{};:'\"<,>.?|~`/\\\\]{8,}$")
        .matches(value)
    }
    /**
     * Matches digits with an optional comma part, then a space and zł, e.g. "12,50 zł" but not
     * "12.50 zł".
     */
    val priceRegex = "^\\d+(,\\d+)? zł$".toRegex()
}
