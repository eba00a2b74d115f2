/*
 * Shows the change-password form as a page. When the button is tapped, it validates the form and
 * asks the view model to change the password, then reacts to the view model's progress and result
 * state. The binding exists only between onCreateView and onDestroyView. Observers are tied to the
 * view lifecycle, so they stop together with the view. On success the user sees a toast and goes
 * back one screen; on failure the state's own message is shown.
 */
package com.cyvenix.app.presentation.pages.myAccount.changePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageChangePasswordBinding
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.repositories.PasswordRepository

class ChangePasswordPage : BasePage() {
    private var binding: PageChangePasswordBinding? = null
    private val viewModel: ChangePasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageChangePasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTopBarTitle(R.string.section_title_my_account)
        highlightBottomItem(BottomBarItems.KONTO)

        observeData()
        setListeners()
    }

    private fun setListeners() {
        binding?.passChangeBtn?.setOnClickListener {
            validateFormAndChangePassIfShould()
        }
    }

    private fun validateFormAndChangePassIfShould() {
        binding?.run {
            // The view model is called only when the form passes its own validation. The new
            // password is passed before the old one.
            if (changePassFormContainer.validateChangePassForm()) {
                changePassFormContainer.getPasswordFormData().run {
                    viewModel.changePassword(newPassword, oldPassword)
                }
            }
        }
    }

    private fun observeData() {
        viewModel.responseInProgress.observe(viewLifecycleOwner) { setProgressBar(it) }
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                PasswordRepository.ChangePasswordState.Success -> {
                    showToastMessage(getString(R.string.password_change_success))
                    findNavController().popBackStack()
                }
                is PasswordRepository.ChangePasswordState.Failure -> {
                    showToastMessage(it.getMessage(requireContext()))
                }

                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the page holds no view after it is destroyed. The listeners reach the binding
        // only through safe calls.
        binding = null
    }

    override fun showTopBarBackIcon() = true
}
