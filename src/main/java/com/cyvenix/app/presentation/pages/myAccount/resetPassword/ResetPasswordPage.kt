/*
 * Shows a form for entering and repeating a new password, checks both fields when the button is
 * pressed and sends the new password to ResetPasswordViewModel along with the hash from the
 * navigation arguments. The view model holds the shared state: the page writes the hash into it
 * first, then observes its progress flag and its result state. On Success the page leaves for the
 * login page, and on Failure it shows the failure's message.
 */
package com.cyvenix.app.presentation.pages.myAccount.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageResetPasswordBinding
import com.cyvenix.app.functional.extensions.switchPasswordMode
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormValidator
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormWatcher
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.repositories.PasswordRepository

class ResetPasswordPage : BasePage() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call and
     * does nothing while no view exists.
     */
    private var binding: PageResetPasswordBinding? = null

    private var newPasswordWatcher: FormWatcher? = null
    private var repeatPasswordWatcher: FormWatcher? = null
    /**
     * Created lazily and scoped to this page rather than to its view, so its hash and observed
     * state persist across view recreation.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(ResetPasswordViewModel::class.java)
    }
    private val args: ResetPasswordPageArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PageResetPasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the button listener can call resetPassword; a null hash argument is
        // stored as an empty string.
        viewModel.hash = args.hash ?: ""

        binding?.let { b ->
            newPasswordWatcher = FormWatcher(
                b.passChangeNewPassContainer,
                b.passChangeNewPass,
                predicate = FormValidator::isPasswordValid2
            )
            // The predicate reads the new-password field when validate runs, so the match check
            // compares against the current text, not a copy taken when the watcher was built.
            repeatPasswordWatcher = FormWatcher(
                b.passChangeRepeatPassContainer,
                b.passChangeRepeatPass,
                predicate = { FormValidator.arePasswordsSame(it, b.passChangeNewPass.text.toString()) }
            )
            b.passChangeNewPassEye.setOnClickListener {
                b.passChangeNewPass.switchPasswordMode()
            }
            b.passChangeRepeatPassEye.setOnClickListener {
                b.passChangeRepeatPass.switchPasswordMode()
            }
        }
        setTopBarTitle(R.string.section_title_my_account)
        highlightBottomItem(BottomBarItems.KONTO)

        viewModel.responseInProgress.observe(viewLifecycleOwner) {
            setProgressBar(it)
        }

        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                PasswordRepository.ResetPasswordState.Success -> {
                    // Popping first removes this page before the login page is pushed, so it is
                    // not left beneath login.
                    findNavController().popBackStack()
                    findNavController().navigate(NavGraphDirections.toLoginPage())
                    showToastMessage(getString(R.string.password_change_success))
                }
                is PasswordRepository.ResetPasswordState.Failure -> {
                    showToastMessage(it.getMessage(requireContext()))
                }
                else -> Unit
            }
        }

        binding?.passChangeBtn?.setOnClickListener {
            validateFormAndChangePassIfShould()
        }
    }

    private fun validateChangePassForm(): Boolean {
        // Both validate calls run before the results are combined; putting them in one && would
        // skip the repeat check whenever the new password fails. A null watcher counts as invalid.
        val isNewPasswordValid = newPasswordWatcher?.validate() == true
        val repeatedPasswordValid = repeatPasswordWatcher?.validate() == true

        return repeatedPasswordValid && isNewPasswordValid
    }

    private fun validateFormAndChangePassIfShould() {
        if (validateChangePassForm()) {
            val newPass = binding?.passChangeNewPass?.text?.toString() ?: ""
            viewModel.resetPassword(newPass)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the page instance
        // lives on.
        binding = null
    }

    override fun showTopBarBackIcon() = true
}
