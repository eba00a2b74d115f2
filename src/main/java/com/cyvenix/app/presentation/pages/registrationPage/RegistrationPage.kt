/*
 * Drives the registration screen. It checks the user data and password forms locally, then sends
 * them to the view model along with the consents and the verification data taken from the
 * navigation arguments. The view model reports each outcome as a RegisterEvent, observed on the
 * view lifecycle. Each event becomes a toast, an error dialog, the change-password dialog, or
 * navigation to home or back to the phone number page. Consents make a round trip: changes from
 * the consents view are written into viewModel.consents, its observer pushes them back into the
 * view, and allRequiredConsentsSelected enables or disables the register button.
 */
package com.cyvenix.app.presentation.pages.registrationPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageRegistrationBinding
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.models.loyalty.ErrorProperty
import com.cyvenix.app.models.userForm.Consents
import com.cyvenix.app.presentation.custom_views.userForm.agreements.ConsentsFormView
import com.cyvenix.app.presentation.dialogs.EditPasswordDialog
import com.cyvenix.app.presentation.dialogs.EditPasswordListener
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.repositories.PasswordRepository
import com.cyvenix.app.utils.dpToPx
import com.obridex.mod.v2.events.Event

class RegistrationPage : BasePage(), EditPasswordListener, ConsentsFormView.Listener {

    private val args: RegistrationPageArgs by navArgs()

    /**
     * The factory receives the user type from the navigation arguments, so those arguments must be
     * readable when viewModel is first accessed, which happens in observeData.
     */
    private val viewModel: RegistrationViewModel by viewModels {
        RegistrationViewModel.Factory(args.userVerificationData.getUserType())
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * every access below goes through a safe call.
     */
    private var binding: PageRegistrationBinding? = null
    /**
     * Assigned only in showChangePasswordDialog; it keeps a reference to the last dialog shown.
     */
    private var editPasswordDialog: EditPasswordDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageRegistrationBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTopBarTitle(R.string.myAccount_top_bar)
        highlightBottomItem(BottomBarItems.KONTO)
        setListeners()
        prepareViews()
        observeData()
    }

    /**
     * Called back by EditPasswordDialog; the outcome returns later as
     * RegisterEvent.ChangePasswordResult through the registrationEvent observer.
     */
    override fun sendPassword(newPassword: String, oldPassword: String) {
        viewModel.changePassword(newPassword, oldPassword)
    }

    private fun setListeners() {
        binding?.pageRegistrationRegisterButton?.setOnClickListener {
            validateFormsAndRegisterIfShould()
        }

        // Registers this page as the consents listener, so consent changes and taps on the
        // document links arrive in the overrides at the end of the class.
        binding?.pageRegistrationConsentsView?.listener = this
    }

    override fun showTopBarBackIcon(): Boolean {
        return true
    }

    private fun validateFormsAndRegisterIfShould() {
        binding?.let {
            // Both forms are validated before either result is checked, so each form shows its own
            // errors; an && chain would skip the password form whenever user data failed.
            val isUserDataValid = it.userDataForm.validateUserDataForm()
            val isPasswordValid = it.passwordForm.validatePasswordForm()

            // Scrolls to the first invalid form, with user data taking priority, and stops 20 dp
            // above its top. For example, a form top of 600 px with dpToPx(20) giving 40 px
            // scrolls to y = 560.
            if (!isUserDataValid) {
                it.pageRegistrationScrollView.smoothScrollTo(
                    0,
                    it.userDataForm.top - dpToPx(20)
                )
            } else if (!isPasswordValid) {
                it.pageRegistrationScrollView.smoothScrollTo(
                    0,
                    it.passwordForm.top - dpToPx(20)
                )
            }

            // Consents are not checked here; the register button is only enabled while
            // allRequiredConsentsSelected is true.
            if (isPasswordValid && isUserDataValid) {
                viewModel.registerUser(
                    it.userDataForm.getUserData(),
                    it.passwordForm.getPasswordForm(),
                    it.pageRegistrationConsentsView.getConsents(),
                    args.userVerificationData,
                )
            }
        }
    }

    /**
     * When an error code is present, the formatted error_code text is appended after a space; for
     * example, code 17 yields the message followed by error_code filled with 17. A null code shows
     * the message alone.
     */
    private fun showToast(resMessage: Int, errorCode: Int?) {
        errorCode?.let {
            showToastMessage("${getString(resMessage)} ${getString(R.string.error_code, it)}")
        } ?: showToastMessage(getString(resMessage))
    }

    private fun showToast(resMessage: Int) {
        showToastMessage(getString(resMessage))
    }

    private fun observeData() {
        viewModel.responseInProgress.observe(viewLifecycleOwner) { inProgress ->
            setProgressBar(inProgress)
        }

        // Every RegisterEvent case is handled here; the three subtypes carrying data are matched
        // with is, and the rest by identity.
        viewModel.registrationEvent.observe(viewLifecycleOwner) { registerEvent ->
            when (registerEvent) {
                RegisterEvent.ChangePassword -> showChangePasswordDialog()
                RegisterEvent.Success -> navigateHomeRegisterSuccess(isNewUser = true)
                // An expired or missing SMS code shows a toast and then returns to the phone
                // number page, so the user can request a new code.
                RegisterEvent.ExpiredSmsCode -> {
                    showToast(R.string.message_expired_sms_code)
                    navigateToRegisterNumberPage()
                }
                RegisterEvent.MissingSmsCode -> {
                    showToast(R.string.message_missing_sms_code)
                    navigateToRegisterNumberPage()
                }
                RegisterEvent.EmailAlreadyTaken ->
                    showToast(R.string.message_email_already_taken)

                RegisterEvent.PhoneNumberAlreadyRegistered ->
                    NavInterface.post().navigate(
                        NavGraphDirections.toRegistrationErrorDialog(
                            getString(R.string.message_phone_number_already_registered)
                        )
                    )

                RegisterEvent.CardDisabled -> showToast(R.string.message_card_disabled)
                // Unlike the other two error dialogs, this one passes false as the second dialog
                // argument.
                RegisterEvent.DuplicateEmail -> NavInterface.post().navigate(
                    NavGraphDirections.toRegistrationErrorDialog(
                        getString(R.string.email_already_registered),
                        false
                    )
                )

                RegisterEvent.UserExists -> NavInterface.post().navigate(
                    NavGraphDirections.toRegistrationErrorDialog(
                        getString(R.string.user_already_exists)
                    )
                )

                is RegisterEvent.Error -> showToast(registerEvent.getErrorType().defaultMessage)
                is RegisterEvent.FormErrors -> showFormErrors(registerEvent.errors)
                is RegisterEvent.ChangePasswordResult -> handleChangePasswordResult(registerEvent.passwordState)
            }
        }

        viewModel.consents.observe(viewLifecycleOwner) { consents ->
            binding?.pageRegistrationConsentsView?.setConsents(consents)
        }

        viewModel.allRequiredConsentsSelected.observe(viewLifecycleOwner) { allSelected ->
            binding?.pageRegistrationRegisterButton?.isEnabled = allSelected
        }

        // Each emitted value is destructured into an error source and additional arguments; unlike
        // the other routes, this dialog is opened through the fragment's own NavController rather
        // than NavInterface.
        viewModel.reportError.observe(viewLifecycleOwner) { (errorSource, additionalArgs) ->
            val dialogArgs = NavGraphDirections.toReportErrorDialog(errorSource, additionalArgs)
            findNavController().navigate(dialogArgs)
        }
    }

    /**
     * Success goes home with isNewUser set to false, so no register-success result is set. Failure
     * shows its own message, and any other state is ignored.
     */
    private fun handleChangePasswordResult(passwordState: PasswordRepository.ChangePasswordState) {
        if (passwordState == PasswordRepository.ChangePasswordState.Success) {
            navigateHomeRegisterSuccess(false)
        } else if (passwordState is PasswordRepository.ChangePasswordState.Failure) {
            showToastMessage(passwordState.getMessage(requireContext()))
        }
    }

    /**
     * Both views get the same user type that was passed to the view model factory, so forms and
     * view model agree on which fields apply.
     */
    private fun prepareViews() {
        binding?.userDataForm?.setUserType(args.userVerificationData.getUserType())
        binding?.pageRegistrationConsentsView?.setUserType(args.userVerificationData.getUserType())
    }

    /**
     * The full server error list is handed to each of the three views rather than being split up
     * here.
     */
    private fun showFormErrors(errors: List<ErrorProperty>) {
        binding?.userDataForm?.showErrorsFromServer(errors)
        binding?.passwordForm?.showErrorsFromServer(errors)
        binding?.pageRegistrationConsentsView?.showErrorsFromServer(errors)
    }

    private fun showChangePasswordDialog() {
        editPasswordDialog = EditPasswordDialog.newInstance()
        editPasswordDialog?.editPasswordListener = this
        // Requires the host activity to be an AppCompatActivity; otherwise the as cast throws
        // ClassCastException.
        editPasswordDialog?.show(activity as AppCompatActivity)
    }

    /**
     * For a new user, an empty bundle is set as the fragment result under "register-success-key"
     * before navigating home.
     */
    private fun navigateHomeRegisterSuccess(isNewUser: Boolean) {
        if (isNewUser)
            setFragmentResult("register-success-key", bundleOf())

        Event.Bus.post(NavInterface::class.java)
            .navigate(RegistrationPageDirections.actionToHomeAfterRegistration())
    }

    private fun navigateToRegisterNumberPage() {
        Event.Bus.post(NavInterface::class.java)
            .navigate(RegistrationPageDirections.actionRegistrationPageToRegisterNumberPage())
    }

    /**
     * The written value reaches the consents observer in observeData, which passes it back to the
     * consents view through setConsents.
     */
    override fun onConsentsChanged(consents: Consents) {
        viewModel.consents.value = consents
    }

    override fun showRegulations() {
        NavInterface.post()
            .navigate(RegistrationPageDirections.actionRegistrationPageToRegulationsPage())
    }

    override fun showPrivacyPolicy() {
        NavInterface.post()
            .navigate(RegistrationPageDirections.actionRegistrationPageToPrivacyPolicy())
    }

    override fun showInformationObligation() {
        NavInterface.post().navigate(
            RegistrationPageDirections.actionRegistrationPageToInformationObligationPage()
        )
    }

    override fun showSude() {
        NavInterface.post().navigate(RegistrationPageDirections.actionRegistrationPageToSudePage())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding here because the fragment can outlive its view; the observers stop
        // on their own since they are bound to viewLifecycleOwner.
        binding = null
    }
}
