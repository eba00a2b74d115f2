/*
 * Holds a form for setting a password, with a password field and a repeat field, each checked by a
 * FormWatcher. Callers run validatePasswordForm, then read the value with getPasswordForm, while
 * showErrorsFromServer sends server errors to the first field only.
 */
package com.cyvenix.app.presentation.custom_views.userForm.password

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyvenix.app.databinding.ViewPasswordFormBinding
import com.cyvenix.app.functional.extensions.switchPasswordMode
import com.cyvenix.app.models.loyalty.ErrorProperty
import com.cyvenix.app.models.userForm.PasswordForm
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormValidator
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormWatcher

class PasswordFormView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the watchers because property initializers run in order and both watchers
     * take their views from it.
     */
    private val binding = ViewPasswordFormBinding.inflate(LayoutInflater.from(context), this, true)

    private val passwordWatcher = FormWatcher(
        textInputLayout = binding.passwordFormPasswordContainer,
        textInputEditText = binding.passwordFormPassword,
        predicate = FormValidator::isPasswordValid2
    )

    /**
     * Compares its argument with the password field's current text, which is fetched each time the
     * predicate runs rather than captured once.
     */
    private val repeatPasswordWatcher = FormWatcher(
        textInputLayout = binding.passwordFormRepeatPasswordContainer,
        textInputEditText = binding.passwordFormRepeatPassword,
        predicate = {
            FormValidator.arePasswordsSame(
                it, binding.passwordFormPassword.text.toString()
            )
        }
    )

    init {
        setListeners()
    }

    private fun setListeners() {
        binding.passwordFormPasswordEye.setOnClickListener { binding.passwordFormPassword.switchPasswordMode() }
        binding.passwordFormRepeatPasswordEye.setOnClickListener { binding.passwordFormRepeatPassword.switchPasswordMode() }
    }

    /**
     * Only the first field's text goes into PasswordForm, and the repeat field serves just for
     * validation.
     */
    fun getPasswordForm() = PasswordForm(binding.passwordFormPassword.text.toString())

    // Non-short-circuit `and` so both fields get validated and show their errors
    fun validatePasswordForm(): Boolean =
        passwordWatcher.validate().and(repeatPasswordWatcher.validate())

    /**
     * The repeat field never receives server errors through this method, because the list goes
     * only to passwordWatcher.
     */
    fun showErrorsFromServer(errors: List<ErrorProperty>) {
        passwordWatcher.validateByTag(errors)
    }
}
