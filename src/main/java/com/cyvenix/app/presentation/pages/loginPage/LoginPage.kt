/*
 * A login screen that checks the login and password fields, passes valid credentials to its view
 * model and reacts to each login state the view model publishes. onCreate may open the help page
 * before any view exists. onViewCreated builds the two field watchers, wires the clicks, restores
 * the remembered login and starts observing. Between onStart and onStop the page receives a
 * scanned card number from EventBus. Success leads to the redirect argument or home, while a
 * forced password change opens a dialog whose callback goes back to the view model.
 */
package com.cyvenix.app.presentation.pages.loginPage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.ViewModelProviders
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageLoginBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.events.AnalyticsLoginEvent
import com.cyvenix.app.functional.analitycs.events.AnalyticsRegistration
import com.cyvenix.app.functional.extensions.asLogin
import com.cyvenix.app.functional.extensions.switchPasswordMode
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormValidator
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormWatcher
import com.cyvenix.app.presentation.dialogs.EditPasswordDialog
import com.cyvenix.app.presentation.dialogs.EditPasswordListener
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.cardScan.CardNumber
import com.cyvenix.app.repositories.LoginRepository.LoginState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginPage : BasePage(), EditPasswordListener {

    /**
     * Scoped to this fragment and created lazily on first use, which is in observeData or a click
     * handler.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(LoginPageViewModel::class.java) }
    private val args by navArgs<LoginPageArgs>()

    /**
     * Set only by onPasswordChangeRequired and kept so it can be dismissed when fetchUserData
     * emits or the login succeeds.
     */
    private var editPasswordDialog: EditPasswordDialog? = null

    /**
     * Assigned only inside the binding block of onViewCreated; the clicks that read them are wired
     * only when that same binding is non-null.
     */
    private lateinit var loginWatcher: FormWatcher
    private lateinit var passwordWatcher: FormWatcher

    /**
     * Non-null from onCreateView until onDestroyView, so every view access goes through a
     * null-safe call.
     */
    private var binding: PageLoginBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the view exists, so a first visit goes straight to the help page while the
        // flag is still false.
        if (!SharedPrefLocalStorage.LOGIN_TUTORIAL_SHOWN.value)
            showLoginTutorial()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageLoginBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // The predicate checks the text after asLogin, the same conversion applied when the
            // login is sent.
            loginWatcher = FormWatcher(
                textInputLayout = it.loginCardPhoneNumberContainer,
                textInputEditText = it.loginCardPhoneNumber,
                predicate = {value -> FormValidator.isLoginValid(value.asLogin())  })

            passwordWatcher = FormWatcher(
                textInputLayout = it.loginPasswordContainer,
                textInputEditText = it.loginPassword,
                predicate = { value -> FormValidator.isPasswordValid(value)  })
        }

        setTopBarTitle(R.string.section_title_my_account)
        highlightBottomItem(BottomBarItems.KONTO)
        setListeners()
        setFormState()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        // Registering a sticky subscriber delivers a card number posted while this page was
        // stopped, for example while the scan page was shown.
        EventBus.getDefault().register(this)
    }

    override fun showTopBarBackIcon() = true

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCardNumberScanned(cardNumber: CardNumber) {
        binding?.loginCardPhoneNumber?.setText(cardNumber.cardNumber)
        // Without removal the sticky event would be delivered again on every onStart and overwrite
        // whatever the user typed.
        EventBus.getDefault().removeStickyEvent(cardNumber)
    }

    private fun setListeners() {
        binding?.let {
            it.loginButton.setOnClickListener {
                onLoginButtonClick()
            }

            // The parameter is named _ so that it inside the lambda still refers to the binding.
            it.loginPasswordEye.setOnClickListener { _ ->
                it.loginPassword.switchPasswordMode()
            }

            it.remindPasswordText.setOnClickListener {
                onRemindButtonClick()
            }

            it.registerButton.setOnClickListener {
                AnalyticsManager.logEventOnRegisterAccountFromLoginScreen(AnalyticsRegistration.REGISTRATION_FROM_LOGIN_OR_HELP_SCREEN)
                onRegisterButtonClick()
            }

            it.loginClearLogin.setOnClickListener {
                onClearLoginButtonClick()
            }

            it.loginScanCard.setOnClickListener {
                NavInterface.post()
                    .navigate(LoginPageDirections.actionLoginPageToCardScanPage())
            }

            // Added before setFormState runs, so a restored login of, say, 9 characters makes the
            // clear button visible, and setText("") hides it again.
            binding?.loginCardPhoneNumber?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding
                        ?.loginClearLogin
                        ?.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            it.pageLoginHelpButton.setOnClickListener { showLoginTutorial() }
        }

    }

    private fun showLoginTutorial() {
        NavInterface.post().navigate(LoginPageDirections.actionLoginPageToLoginHelpPage())
    }

    private fun setFormState() {
        // Runs after setListeners so that the text watcher sets the clear button for the restored
        // value.
        binding?.loginCardPhoneNumber?.setText(SharedPrefLocalStorage.REMEMBERED_LOGIN.value)
    }

    private fun observeData() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, not
        // when the fragment is.
        viewModel.responseInProgress.observe(viewLifecycleOwner) {
            setProgressBar(it)
        }

        // Any emission closes the password dialog; the value itself is ignored.
        viewModel.fetchUserData.observe(viewLifecycleOwner) {
            editPasswordDialog?.dismiss()
        }

        // Data-less states are matched with ==, and states that carry a failure, a remaining time
        // or an error type are matched with is. The four login failures log the same LOGIN_FAILURE
        // analytics event, and states matching no branch do nothing.
        viewModel.loginEvent.observe(viewLifecycleOwner) {
            if (it == LoginState.Success)
                onLoginSuccess()

            else if (it == LoginState.WrongCredentials) {
                AnalyticsManager.logEventOnAccountLogin(AnalyticsLoginEvent.LOGIN_CLICK,
                    "",
                    AnalyticsDictionary.LOGIN_FAILURE.pageName)

                showToastMessage(R.string.message_invalid_credentials)
            } else if (it == LoginState.NeedPasswordChange)
                onPasswordChangeRequired()
            else if (it is LoginState.PasswordChangeFailure)
                showToastMessage((it.failure).getMessage(requireContext()))
            else if (it is LoginState.AccountTemporarilyLocked) {
                AnalyticsManager.logEventOnAccountLogin(AnalyticsLoginEvent.LOGIN_CLICK,
                    "",
                    AnalyticsDictionary.LOGIN_FAILURE.pageName)

                // remainingTime is formatted into the string resource's placeholder.
                showToastMessage(
                    getString(
                        R.string.message_account_temporarily_locked,
                        it.remainingTime
                    )
                )
            } else if (it == LoginState.AccountLocked) {
                AnalyticsManager.logEventOnAccountLogin(AnalyticsLoginEvent.LOGIN_CLICK,
                    "",
                    AnalyticsDictionary.LOGIN_FAILURE.pageName)

                showToastMessage(R.string.message_account_locked)
            } else if (it is LoginState.Error) {
                AnalyticsManager.logEventOnAccountLogin(AnalyticsLoginEvent.LOGIN_CLICK,
                    "",
                    AnalyticsDictionary.LOGIN_FAILURE.pageName)

                showToastMessage(
                    it.getErrorType().defaultMessage
                )

            }
        }

        viewModel.reportError.observe(viewLifecycleOwner) {
            // The pair's two values become the two arguments of the report dialog.
            findNavController().navigate(NavGraphDirections.toReportErrorDialog(it.first, it.second))
        }
    }

    private fun onPasswordChangeRequired() {

        // Passes the typed password to the dialog; it is null if the binding is already gone.
        val password = binding?.loginPassword?.text?.toString()

        editPasswordDialog = EditPasswordDialog.newInstance(password)
        editPasswordDialog?.editPasswordListener = this
        // The cast means the host activity has to be an AppCompatActivity.
        editPasswordDialog?.show(activity as AppCompatActivity)
    }

    /**
     * Callback from EditPasswordDialog; both passwords are forwarded unchanged to the view model.
     */
    override fun sendPassword(newPassword: String, oldPassword: String) {
        viewModel.changePassword(newPassword, oldPassword)
    }

    private fun onLoginSuccess() {
        editPasswordDialog?.dismiss()
        // The start destination is reset before navigating to the redirect; with no redirect the
        // page goes home.
        if (args.redirect != null) {
            NavInterface.post().setStartDestination()
            NavInterface.post().navigate(args.redirect!!)
        } else
            NavInterface.post().navigateHome()
    }

    private fun onLoginButtonClick() {

        // Both validations run before the check, so each field shows its own error even when the
        // other field is already invalid.
        val validLogin = loginWatcher.validate()
        val validPassword = passwordWatcher.validate()

        if(!(validPassword && validLogin))
            return

        binding?.apply {
            viewModel.loginUser(
                loginCardPhoneNumber.text.toString().asLogin(),
                loginPassword.text.toString()
            )
        }
    }

    private fun onRemindButtonClick() {
        NavInterface.post().navigate(NavGraphDirections.toMyAccountReminder())
    }

    private fun onRegisterButtonClick() {
        NavInterface.post()
            .navigate(LoginPageDirections.actionLoginPageToRegisterNumberPage())
    }

    private fun onClearLoginButtonClick() {

        // Clears the stored login and the field; the empty text then hides the clear button
        // through the text watcher.
        SharedPrefLocalStorage.forgetLogin()
        binding?.loginCardPhoneNumber?.setText("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding accesses in remaining callbacks resolve to null and are skipped.
        binding = null
    }
}
