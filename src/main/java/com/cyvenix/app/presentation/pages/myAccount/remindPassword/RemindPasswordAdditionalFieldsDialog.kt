/*
 * Shows a dialog asking for one extra contact value, either an email or a phone number depending
 * on the boolean passed to newInstance. onViewCreated reads that flag back from the arguments,
 * builds a FormWatcher whose predicate checks the text against the matching validator, and sets
 * the description. The button then forwards the value through the listener and closes the dialog
 * only when validation passes.
 */
package com.cyvenix.app.presentation.pages.myAccount.remindPassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogRemindPasswordAdditionalFieldsBinding
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormValidator
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormWatcher

class RemindPasswordAdditionalFieldsDialog : BaseDialogFragment() {
  private var binding: DialogRemindPasswordAdditionalFieldsBinding? = null
  private val emailRequiredArg = "arg_is_email_required"
  /**
   * This stays null when arguments are missing; in that case the predicate matches neither branch
   * and no input ever validates.
   */
  private var isEmailRequired: Boolean? = null
  /**
   * This is assigned only while a binding exists in onViewCreated, and the click listener relies
   * on it being set first.
   */
  private lateinit var fieldForm: FormWatcher
  private var actions: RemindPasswordAdditionalFieldsDialogListener? = null

  companion object {
    fun newInstance(
      isEmailRequired: Boolean,
      listener: RemindPasswordAdditionalFieldsDialogListener
    ): RemindPasswordAdditionalFieldsDialog = RemindPasswordAdditionalFieldsDialog().apply {
      arguments = Bundle().apply {
        putBoolean(emailRequiredArg, isEmailRequired)
      }
      // actions is set here, or taken from the parent page in onAttach after recreation. If it is
      // null, a click still validates and dismisses but reports nothing.
      actions = listener
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A listener from newInstance takes priority. Otherwise the parent fragment is used only if it
    // implements the interface; if not, actions stays null.
    if (actions == null) {
      actions = parentFragment as? RemindPasswordAdditionalFieldsDialogListener
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = DialogRemindPasswordAdditionalFieldsBinding.inflate(inflater, container, false)
      .also { binding = it }.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    isEmailRequired = arguments?.getBoolean(emailRequiredArg)
    binding?.let { binding ->
      fieldForm = FormWatcher(
          textInputLayout = binding.remindPasswordFieldContainer,
          textInputEditText = binding.remindPasswordField,
          predicate = {
            (isEmailRequired == true && FormValidator.isEmailValid(it)) ||
                (isEmailRequired == false && FormValidator.isPhoneNumberValid(it))
          }
      )
      binding.remindPasswordDescription.setText(
          if (isEmailRequired == true) R.string.remind_password_description_email
          else R.string.remind_password_description_phone_number
      )
    }
    setListeners()
  }

  private fun setListeners() {
    binding?.remindPasswordButton?.setOnClickListener {
      if (fieldForm.validate()) {
        // The flag decides which one of phoneNumber and email carries the text, and the other
        // stays null.
        val phoneNumber =
          if (isEmailRequired == false) binding?.remindPasswordField?.text?.toString() else null
        val email = if (isEmailRequired == true) binding?.remindPasswordField?.text?.toString() else null
        actions?.remindPassword(phoneNumber, email)
        dismiss()
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding keeps the fragment from holding views after they are destroyed, and
    // later binding?. calls become no-ops.
    binding = null
  }
}
