/*
 * Extends FormWatcher for a zipcode field in the two-digits-dash-three-digits form. It caps input
 * at six characters and inserts the dash as the user types. The parent constructor has already
 * registered this object as a listener, so the afterTextChanged override here runs on every edit.
 */
package com.cyvenix.app.presentation.custom_views.userForm.validation

import android.text.Editable
import android.text.InputFilter
import com.cyvenix.app.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ZipcodeFormWatcher(
    private val textInputLayout: TextInputLayout,
    private val textInputEditText: TextInputEditText,
    override var errorMessage: Int = R.string.error_form_invalid_message_basic,
    private val predicate: (String) -> Boolean
) : FormWatcher(textInputLayout, textInputEditText, errorMessage, predicate) {

    init {
        val fArray = arrayOfNulls<InputFilter>(1)
        fArray[0] = InputFilter.LengthFilter(6)

        // Replaces any filters already on the field; six is the length of "12-345".
        textInputEditText.filters = fArray
    }

    override fun afterTextChanged(editable: Editable?) {
        val input = textInputEditText.text.toString()

        // The dash is inserted only when the whole three-character text parses as a number, e.g.
        // "123" becomes "12-3", while "12a" is left alone.
        if (input.length == 3 && input[2] != '-' && isNumeric(input)) {
            // user is adding the 3.rd char which shall be a '-'
            val firstChars = input.substring(startIndex = 0, endIndex = 2)
            val lastChars = input.substring(startIndex = 2, endIndex = input.length)
            val formattedInput = "$firstChars-$lastChars"
            // setText fires the listener again, but the new text has four characters, so this
            // branch does not repeat.
            textInputEditText.setText(formattedInput)
            // Puts the cursor back at the end, after the inserted dash.
            textInputEditText.setSelection(textInputEditText.text.toString().length)
        }
    }

    private fun isNumeric(toCheck: String): Boolean {
        return try {
            toCheck.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }
}
