/*
 * Lets a user ask for a password reminder by entering a login, which a FormWatcher checks with
 * FormValidator.isLoginValid before the view model is called. The view model's remindEvent then
 * drives setState. When it asks for a phone number or an email, setState opens
 * RemindPasswordAdditionalFieldsDialog with this page as its listener, and the dialog calls back
 * into remindPassword with the extra value. A sent SMS or email moves on to the password-changed
 * dialog, while some failures leave the page. The view binding exists only between onCreateView
 * and onDestroyView, so every use of it goes through a safe call.
 */
package com.cyvenix.app.presentation.pages.myAccount.remindPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageMyAccountPassReminderBinding
import com.cyvenix.app.functional.extensions.asLogin
import com.cyvenix.app.functional.extensions.asPhoneNumber
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormValidator
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormWatcher
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.repositories.PasswordRepository

class MyAccountPassReminder : BasePage(), RemindPasswordAdditionalFieldsDialogListener {
  private var binding: PageMyAccountPassReminderBinding? = null
  private val viewModel: MyAccountPasswordReminderViewModel by viewModels()

  /**
   * This is assigned at the end of onViewCreated. The click handler set up earlier reads it only
   * when the button is tapped, which is after that assignment.
   */
  private lateinit var numberWatcher: FormWatcher

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.page_my_account_pass_reminder, container, false)
      .also { binding = PageMyAccountPassReminderBinding.bind(it) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setTopBarTitle(R.string.section_title_my_account)
    highlightBottomItem(BottomBarItems.KONTO)
    setListener()

    observeData()

    // The watcher ties the input container to the text field so it can check the typed value,
    // after asLogin is applied, against the login rules.
    binding?.let {
      numberWatcher = FormWatcher(it.passReminderNumberContainer, it.passReminderNumber) { value ->
        FormValidator.isLoginValid(value.asLogin())
      }
    }
  }

  override fun showTopBarBackIcon() = true

  /**
   * The dialog calls this with exactly one extra field filled in. The login is read again from the
   * field, and the phone number goes through asPhoneNumber only when it is present.
   */
  override fun remindPassword(phoneNumber: String?, email: String?) {
    binding?.apply {
      viewModel.remindPassword(passReminderNumber.text.toString().asLogin(), phoneNumber?.asPhoneNumber(), email)
    }
  }

  private fun setListener() {
    binding?.apply {
      (passReminderBtn)?.setOnClickListener {
        // A first attempt sends only the login, with both extra fields set to null, and only when
        // validation passes. Any further data is asked for later through the state flow.
        if (numberWatcher.validate()) {
          binding?.apply {
            viewModel.remindPassword(passReminderNumber.text.toString().asLogin(), null, null)
          }
        }
      }
    }
  }

  private fun observeData() {
    viewModel.responseInProgress.observe(viewLifecycleOwner) { setProgressBar(it) }
    // Each event is asserted non-null before it reaches setState.
    viewModel.remindEvent.observe(viewLifecycleOwner) { setState(it!!) }
  }

  private fun setState(state: PasswordRepository.RemindPasswordState) {
    when (state) {
      is PasswordRepository.RemindPasswordState.SmsSent -> {
        findNavController().navigate(NavGraphDirections.toDialogPasswordChanged())
      }
      PasswordRepository.RemindPasswordState.RequirePhoneNumber -> {
        // The flag is false when a phone number is required and true when an email is required,
        // and this page becomes the dialog's callback target.
        RemindPasswordAdditionalFieldsDialog.newInstance(false, this).show(childFragmentManager, null)
      }
      is PasswordRepository.RemindPasswordState.EmailSent -> {
        findNavController().navigate(NavGraphDirections.toDialogPasswordChanged())
      }
      PasswordRepository.RemindPasswordState.RequireEmail -> {
        RemindPasswordAdditionalFieldsDialog.newInstance(true, this).show(childFragmentManager, null)
      }
      is PasswordRepository.RemindPasswordState.Failure -> {
        showToastMessage(state.getMessage(requireContext()))
        // Only these three errors close the page after the toast, through NavInterface. Every
        // other failure keeps the user here so they can try again.
        when(state.error) {
          PasswordRepository.RemindPasswordError.USER_DISABLED,
          PasswordRepository.RemindPasswordError.PASSWORD_NOT_SEND_YET,
          PasswordRepository.RemindPasswordError.MAX_ATTEMPTS_COUNT_REACHED -> NavInterface.post().navigateUp()
          else -> {}
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding stops the fragment from keeping the destroyed view, and any later safe
    // call on it then does nothing.
    binding = null
  }
}
