/*
 * Ties one text field to a validation rule and shows or clears the error on its TextInputLayout.
 * It registers itself as the field's TextWatcher when built, so any edit clears an error that is
 * showing. validate applies the predicate on demand, and validateByTag shows an error taken from a
 * list of server-side properties. Subclasses may override the text callbacks and the error
 * message.
 */
package com.cyvenix.app.presentation.custom_views.userForm.validation

import android.text.Editable
import android.text.TextWatcher
import com.cyvenix.app.R
import com.cyvenix.app.models.loyalty.ErrorProperty
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obridex.mod.v2.core.IM
import java.util.Locale

open class FormWatcher(
    private val textInputLayout: TextInputLayout,
    private val textInputEditText: TextInputEditText,
    open var errorMessage: Int = R.string.error_form_invalid_message_basic,
    private val predicate: (String) -> Boolean
) : TextWatcher {

    init {
        textInputEditText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only touches the layout while an error is showing, so typing in a field with no error
        // does no work.
        if (textInputLayout.error != null) {
            textInputLayout.error = null
            textInputLayout.isErrorEnabled = false
        }
    }

    fun validate(): Boolean {
        if (predicate.invoke(textInputEditText.text.toString()).not()) {
            textInputLayout.error = IM.resources().getString(errorMessage)
        } else {
            textInputLayout.error = null
        }
        // The result is read back from the layout, so it is true exactly when the predicate passed
        // and the error was cleared.
        return textInputLayout.error == null
    }

    fun validateByTag(tags: List<ErrorProperty>, optionalError: Int? = null) {
        // Tags are compared case-insensitively, and the first match wins. The layout's tag must be
        // a String, or the cast fails.
        val property = tags.find { it.tag.toLowerCase(Locale.getDefault()) == (textInputLayout.tag as String).toLowerCase(Locale.getDefault()) }

        // With no matching tag, the current error is left as it is. A property's own message takes
        // precedence over this watcher's default.
        property?.let {
            textInputLayout.error = IM.resources().getString(it.optionalErrorMessage ?: errorMessage)
        }
    }
}
