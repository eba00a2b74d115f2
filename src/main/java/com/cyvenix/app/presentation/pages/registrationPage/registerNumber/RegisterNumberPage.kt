/*
 * Collects a phone number, checks it with a FormWatcher and asks the view model to confirm that
 * the user owns it. When the view model reports that the SMS step succeeded, it opens an
 * SmsVerificationDialog. That dialog calls back into onSmsVerifyRequest with the entered code,
 * which goes to the view model together with the number in the field. On successful authentication
 * the page saves the registration and navigates on with the returned UserVerificationData. The
 * binding must exist before the watcher, listeners and observers are set up.
 */
package com.cyvenix.app.presentation.pages.registrationPage.registerNumber

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageRegisterNumberBinding
import com.cyvenix.app.functional.extensions.asPhoneNumber
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.models.loyalty.UserVerificationData
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormValidator
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormWatcher
import com.obridex.mod.v2.events.Event

class RegisterNumberPage :
    BasePage(R.layout.page_register_number),
    SmsVerificationDialogListener {
    /**
     * Non-null only between onViewCreated and onDestroyView, so every use goes through a null
     * check and callbacks that arrive after the view is gone do nothing.
     */
    private var binding: PageRegisterNumberBinding? = null
    /**
     * Assigned in onViewCreated before the click listener is attached, so the click handler can
     * read it without hitting an uninitialized lateinit.
     */
    private lateinit var phoneNumberWatcher: FormWatcher
    private val viewModel: RegisterNumberPageViewModel by viewModels()

    /**
     * Kept so that navigateToRegistrationPage can dismiss the dialog that asked for the code; it
     * is replaced each time a new dialog is shown.
     */
    private var smsVerificationDialog: SmsVerificationDialog? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = PageRegisterNumberBinding.bind(view)
        binding?.apply {
            // The validator normalizes the raw text with asPhoneNumber before checking it, so
            // formatting differences do not fail validation.
            phoneNumberWatcher =
                FormWatcher(registerNumberPhoneNumberContainer, registerNumberPhoneNumber) {
                    FormValidator.isPhoneNumberValid(it.asPhoneNumber())
                }
        }
        setListeners()
        observeData()
    }

    /**
     * The number is read again from the text field when the code arrives and is not stored from
     * the earlier request.
     */
    override fun onSmsVerifyRequest(code: String) {
        binding?.let {
            val phoneNumber = it.registerNumberPhoneNumber.text.toString().asPhoneNumber()
            viewModel.fetchLoyaltyCardNumber(phoneNumber, code)
        }
    }

    private fun setListeners() {
        binding?.apply {
            registerNumberButton.setOnClickListener { onRegisterButtonClick() }
        }
    }

    private fun onRegisterButtonClick() {
        // A verification request is sent only when the watcher accepts the field; otherwise the
        // click does nothing here.
        binding?.let { safeBinding ->
            if (phoneNumberWatcher.validate()) {
                val phoneNumber =
                    safeBinding.registerNumberPhoneNumber.text.toString().asPhoneNumber()
                viewModel.verifyNumberOwnership(phoneNumber)
            }
        }
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner stops updates at onDestroyView, matching the lifetime
        // of the binding.
        viewModel.responseInProgress.observe(viewLifecycleOwner) {
            setProgressBar(it)
        }
        viewModel.event.observe(viewLifecycleOwner) {
            setState(it)
        }
    }

    private fun setState(state: RegisterNumberPageState) {
        when (state) {
            is RegisterNumberPageError -> showToastMessage(state.error)
            is RegisterNumberVerifySmsSuccess -> showVerificationDialog()
            is RegisterSmsAuthenticationSuccess -> {
                // The number saved here comes from the verification result, not from the text
                // field, and it is saved before navigation starts.
                viewModel.saveUserRegistration(state.verificationData.phoneNumber.asPhoneNumber())
                navigateToRegistrationPage(userVerificationData = state.verificationData)
            }
            is RegisterSmsCodeInputIncorrect -> showToastMessage(R.string.incorrect_inputted_sms_code)
            else -> {}
        }
    }

    private fun showVerificationDialog() {
        smsVerificationDialog =
            SmsVerificationDialog().apply {
                setListener(this@RegisterNumberPage)
            }
        smsVerificationDialog?.show(activity as AppCompatActivity)
    }

    private fun navigateToRegistrationPage(userVerificationData: UserVerificationData) {
        // This is a no-op when no dialog has been shown yet.
        smsVerificationDialog?.dismiss()
        // Navigation is requested through the NavInterface handle obtained from the event bus
        // rather than through this fragment directly.
        Event.Bus.post(NavInterface::class.java).navigate(
            RegisterNumberPageDirections.toRegistrationPage(userVerificationData),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showTopBarBackIcon() = true
}
