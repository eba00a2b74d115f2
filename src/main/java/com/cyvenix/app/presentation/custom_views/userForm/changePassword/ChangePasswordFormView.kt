/*
 * Holds a password-change form with three fields: the old password, the new one and a repeat of
 * it, each paired with a FormWatcher that checks it with a FormValidator predicate. Callers run
 * validateChangePassForm, then read both passwords through getPasswordFormData, and can send
 * server errors back through showErrorFromServer, which reaches only the new-password field.
 */
package com.cyvenix.app.presentation.custom_views.userForm.changePassword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyvenix.app.databinding.ViewChangePassFormBinding
import com.cyvenix.app.functional.extensions.switchPasswordMode
import com.cyvenix.app.models.changePassForm.ChangePassForm
import com.cyvenix.app.models.loyalty.ErrorProperty
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormValidator
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormWatcher

class ChangePasswordFormView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above the watchers because Kotlin runs property initializers top to bottom, and
     * each watcher reads its views from this binding.
     */
    private val binding = ViewChangePassFormBinding.inflate(LayoutInflater.from(context), this, true)

    private val oldPasswordWatcher = FormWatcher(
        textInputLayout = binding.passChangeOldPassContainer,
        textInputEditText = binding.passChangeOldPass,
        predicate = FormValidator::isPasswordValid
    )

    private val newPasswordWatcher = FormWatcher(
        textInputLayout = binding.passChangeNewPassContainer,
        textInputEditText = binding.passChangeNewPass,
        predicate = FormValidator::isPasswordValid2
    )

    /**
     * The predicate reads the new-password text each time it runs, so a repeat entered before the
     * new password was edited is judged against the latest value.
     */
    private val repeatPasswordWatcher = FormWatcher(
        textInputLayout = binding.passChangeRepeatPassContainer,
        textInputEditText = binding.passChangeRepeatPass,
        predicate = {
            FormValidator.arePasswordsSame(it, binding.passChangeNewPass.text.toString())
        }
    )

    init {
        setListeners()
    }

    private fun setListeners() {
        binding.passChangeOldPassEye.setOnClickListener { binding.passChangeOldPass.switchPasswordMode() }
        binding.passChangeNewPassEye.setOnClickListener { binding.passChangeNewPass.switchPasswordMode() }
        binding.passChangeRepeatPassEye.setOnClickListener { binding.passChangeRepeatPass.switchPasswordMode() }
    }

    // Non-short-circuit `and` so every field gets validated and shows its error
    fun validateChangePassForm() =
        newPasswordWatcher.validate().and(repeatPasswordWatcher.validate())
            .and(oldPasswordWatcher.validate())

    /**
     * Argument order is new password first, then old; swapping them would swap the fields in
     * ChangePassForm.
     */
    fun getPasswordFormData() =
        ChangePassForm(binding.passChangeNewPass.text.toString(), binding.passChangeOldPass.text.toString())

    /**
     * Server errors go to the new-password watcher alone, which gets the whole list through
     * validateByTag.
     */
    fun showErrorFromServer(errors: List<ErrorProperty>) {
        newPasswordWatcher.validateByTag(errors)
    }
}
