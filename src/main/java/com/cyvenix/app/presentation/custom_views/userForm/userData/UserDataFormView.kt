/*
 * Shows a user form's name and email fields, inflated from ViewUserFormBinding into this
 * FrameLayout. Each field gets a FormWatcher that checks its text with a FormValidator rule,
 * clears the field's error as the user types, and can show an error sent by the server. Callers
 * read the entered text with getUserData, check it locally with validateUserDataForm, and pass
 * server errors to showErrorsFromServer, which matches them to fields by tag.
 */
package com.cyvenix.app.presentation.custom_views.userForm.userData

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyvenix.app.databinding.ViewUserFormBinding
import com.cyvenix.app.models.loyalty.ErrorProperty
import com.cyvenix.app.models.userForm.UserDataForm
import com.cyvenix.app.models.userForm.UserType
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormValidator
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormWatcher

class UserDataFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {
    private val binding: ViewUserFormBinding

    private val nameWatcher: FormWatcher
    private val emailWatcher: FormWatcher

    private var userType = UserType.NEW

    init {
        // With attachToParent set to true, the inflated layout becomes this view's child. This
        // must happen first, because both watchers take their views from the binding.
        binding = ViewUserFormBinding.inflate(LayoutInflater.from(context), this, true)

        nameWatcher = FormWatcher(
            binding.userFormNameContainer,
            binding.userFormName,
            predicate = { FormValidator.isNameValid(it) }
        )

        emailWatcher = FormWatcher(
            binding.userFormEmailContainer,
            binding.userFormEmail,
            predicate = { FormValidator.isEmailValid(it) }
        )
    }

    fun setUserType(type: UserType) {
        userType = type
    }

    fun getUserData() = UserDataForm(
        binding.userFormName.text.toString(),
        binding.userFormEmail.text.toString()
    )

    fun validateUserDataForm(): Boolean {
        // Both validate calls run before the results are combined, so each field shows its own
        // error. Writing && inline would skip the email check whenever the name had already
        // failed.
        val nameOk = nameWatcher.validate()
        val emailOk = emailWatcher.validate()
        return nameOk && emailOk
    }

    fun showErrorsFromServer(errorProperties: List<ErrorProperty>) {
        listOfNotNull(
            nameWatcher,
            emailWatcher
        ).forEach {
            // Each watcher picks only the server error whose tag matches its own container's tag.
            it.validateByTag(errorProperties)
        }
    }
}
