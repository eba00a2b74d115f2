/*
 * Shows and edits the signed-in user's account data: name, email, phone, loyalty card number and
 * four consent toggles. onViewCreated binds the layout, prepares texts, field watchers and click
 * listeners, then asks the view model for the data and observes its LiveData. A fetch success
 * fills the fields. Saving validates every field before the user form and consents go to the view
 * model and consent analytics are logged. Other states show toasts or navigate, and account
 * removal needs two awaited confirmation dialogs. The binding is cleared in onDestroyView, so code
 * reaches it through the nullable field or a local copy taken on entry.
 */
package com.cyvenix.app.presentation.pages.personalData

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PersonalDataPageFragmentBinding
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.events.AnalyticsAccountEvents
import com.cyvenix.app.functional.extensions.asPhoneNumber
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.functional.rest.RestApiError
import com.cyvenix.app.models.customer.UserOrCardStatus
import com.cyvenix.app.models.loyalty.ErrorProperty
import com.cyvenix.app.models.userForm.AgreementsFormEditUserData
import com.cyvenix.app.models.userForm.EditUserDataForm
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormValidator
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormWatcher
import com.cyvenix.app.presentation.dialogs.RemoveAccountFirstDialog
import com.cyvenix.app.presentation.dialogs.RemoveAccountSecondDialog
import com.cyvenix.app.presentation.dialogs.ReportMissingCardDialog
import com.cyvenix.app.presentation.dialogs.ReportMissingCardDialogInterface
import com.cyvenix.app.presentation.dialogs.await
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.repositories.LoyaltyRepository
import com.obridex.mod.v2.events.Event
import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.domain.util.concurrency.addUiListener

/**
 * Implements ReportMissingCardDialogInterface so that ReportMissingCardDialog can call
 * reportMissingCard back on this page.
 */
class PersonalDataPage : BasePage(R.layout.personal_data_page_fragment), ReportMissingCardDialogInterface {

    private val viewModel: PersonalDataPageViewModel by viewModels()

    /**
     * Non-null only between onViewCreated and onDestroyView; callbacks that arrive outside that
     * window see null and do nothing.
     */
    private var binding: PersonalDataPageFragmentBinding? = null

    /**
     * The three watchers are assigned in setFormWatchers during onViewCreated, before any click
     * can reach validateUserDataForm or showValidationErrors; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nameWatcher : FormWatcher

    private lateinit var emailWatcher : FormWatcher

    private lateinit var phoneNumberWatcher : FormWatcher

    override fun showTopBarBackIcon(): Boolean {
        return true
    }

    /**
     * The binding must be assigned first, because setViews, setFormWatchers and setupListeners all
     * do nothing when it is null, and the watchers must exist before the save listener can
     * validate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PersonalDataPageFragmentBinding.bind(view)
        setViews()
        setFormWatchers()
        setupListeners()
        viewModel.getPersonalData()
        observeData()
    }

    private fun setViews() {
        binding?.viewDataPageChangeButton?.text = getString(R.string.save).toUpperCase()
        setSpannable()
        // The push toggle is filled from MessageExpert preferences rather than from the fetched
        // user data; it is selected only when notificationsEnabled is true, so null preferences
        // leave it unselected.
        MessageExpert.instance.preferencesManager.getPreferences().addUiListener {
            binding?.pushAgreementCheck?.isSelected = it?.notificationsEnabled == true
        }
    }

    private fun setSpannable() {
        requireContext().apply {
            val alcoholAgreement = SpannableString(getString(R.string.consent_alcohol))
            val r2Indexes = getString(R.string.span_consent_regulations_regulations_two).let {
                val startIndex = alcoholAgreement.indexOf(it)
                Pair(startIndex, startIndex + it.length)
            }
            // The colour span and the clickable span cover the same range, so exactly the
            // highlighted phrase reacts to taps.
            alcoholAgreement.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.formNormalColor)),
                r2Indexes.first,
                r2Indexes.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val clickableSpanR2 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    NavInterface.post().navigate(PersonalDataPageDirections.actionPersonalDataPageToRegulationsPage())
                }
            }
            alcoholAgreement.setSpan(
                clickableSpanR2,
                r2Indexes.first,
                r2Indexes.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan, so
            // the phrase would be coloured but inert.
            binding?.alcoholAgreement?.movementMethod = LinkMovementMethod()
            binding?.alcoholAgreement?.text = alcoholAgreement
        }
    }

    /**
     * Highlight and title are set again on every resume, so they are restored when the user comes
     * back to this page from another one.
     */
    override fun onResume() {
        super.onResume()
        highlightBottomItem(BottomBarItems.KONTO)
        setTopBarTitle(R.string.myAccount_top_bar)
    }

    override fun reportMissingCard() {
        // Reports the card number currently shown on screen; if the view is already gone, no
        // report is sent.
        binding?.personalDataCardNumber?.text?.toString()?.let { viewModel.reportMissingCard(it) }
    }

    /**
     * Each watcher ties an input layout and edit text to a FormValidator predicate, with the
     * editable text converted to a String before the check.
     */
    private fun setFormWatchers() {

        val binding = binding ?: return

        nameWatcher = FormWatcher(
            textInputLayout = binding.personalDataNameContainer,
            textInputEditText = binding.personalDataName,
            predicate = { name ->
                return@FormWatcher FormValidator.isNameValid(name.toString())
            }
        )

        emailWatcher = FormWatcher(
            textInputLayout = binding.personalDataEmailContainer,
            textInputEditText = binding.personalEmail,
            predicate = { email ->
                return@FormWatcher FormValidator.isEmailValid(email.toString())
            }
        )

        phoneNumberWatcher = FormWatcher(
            textInputLayout = binding.personalDataPhoneNumberContainer,
            textInputEditText = binding.personalDataPhoneNumber,
            predicate = { phone ->
                return@FormWatcher FormValidator.isPhoneNumberValid(phone.toString())
            }
        )

    }

    private fun setupListeners() {
        val binding = binding ?: return
        binding.viewDataPageChangeButton.setOnClickListener {
            // The form is read from the binding that is current at click time
            val currentBinding = this@PersonalDataPage.binding ?: return@setOnClickListener
            // The change request is sent only when all three fields pass, and the consent
            // analytics are logged only in that case.
            if (validateUserDataForm()) {
                viewModel.changeUserData(
                    userDataForm = getUserDataFromView(currentBinding),
                    agreementsFormEditUserData = getAgreementsFormFromView(currentBinding),
                )
                // Each of the four consents logs exactly one event: a check-mark event if it is
                // selected at save time, otherwise an uncheck event, tagged with that consent's
                // parameter name.
                if (binding.emailAgreementCheck.isSelected) {
                    AnalyticsManager.logEventOnConsentCheckMark(AnalyticsAccountEvents.CONSENT_CHECK_MARK, AnalyticsParameterValues.CHECKBOX_ACCOUNT_MARKETING_EMAIL_SETTINGS.paramName)
                } else {
                    AnalyticsManager.logEventOnConsentUncheckMark(AnalyticsAccountEvents.CONSENT_UNCHECK_MARK, AnalyticsParameterValues.CHECKBOX_ACCOUNT_MARKETING_EMAIL_SETTINGS.paramName)
                }
                if (binding.smsAgreementCheck.isSelected) {
                    AnalyticsManager.logEventOnConsentCheckMark(AnalyticsAccountEvents.CONSENT_CHECK_MARK, AnalyticsParameterValues.CHECKBOX_ACCOUNT_MARKETING_SMS_SETTINGS.paramName)
                } else {
                    AnalyticsManager.logEventOnConsentUncheckMark(AnalyticsAccountEvents.CONSENT_UNCHECK_MARK, AnalyticsParameterValues.CHECKBOX_ACCOUNT_MARKETING_SMS_SETTINGS.paramName)
                }
                if (binding.alcoholAgreementCheck.isSelected) {
                    AnalyticsManager.logEventOnConsentCheckMark(AnalyticsAccountEvents.CONSENT_CHECK_MARK, AnalyticsParameterValues.CHECKBOX_ACCOUNT_ALCOHOL_PROMOTIONS_SETTINGS.paramName)
                } else {
                    AnalyticsManager.logEventOnConsentUncheckMark(AnalyticsAccountEvents.CONSENT_UNCHECK_MARK, AnalyticsParameterValues.CHECKBOX_ACCOUNT_ALCOHOL_PROMOTIONS_SETTINGS.paramName)
                }
                if (binding.pushAgreementCheck.isSelected) {
                    AnalyticsManager.logEventOnConsentCheckMark(AnalyticsAccountEvents.CONSENT_CHECK_MARK, AnalyticsParameterValues.CHECKBOX_ACCOUNT_NOTIFICATIONS_SETTINGS.paramName)
                } else {
                    AnalyticsManager.logEventOnConsentUncheckMark(AnalyticsAccountEvents.CONSENT_UNCHECK_MARK, AnalyticsParameterValues.CHECKBOX_ACCOUNT_NOTIFICATIONS_SETTINGS.paramName)
                }
            }
        }
        binding.reportLostCard.setOnClickListener {
            showMissingCardDialog()
        }
        // The consent controls keep their state in isSelected; each click flips it, and
        // getAgreementsFormFromView reads the value at save time.
        binding.emailAgreementCheck.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        binding.smsAgreementCheck.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        binding.alcoholAgreementCheck.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        binding.pushAgreementCheck.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        binding.removeAccountButton.setOnClickListener {
            // Step one is logged before the first confirmation dialog appears, even if the user
            // then cancels.
            AnalyticsManager.logEventOnAccountRemovalStepOne(AnalyticsAccountEvents.REMOVE_ACCOUNT_STEP_ONE)
            confirmRemoveAccount()
        }
    }

    private fun observeData() {

        viewModel.responseInProgress.observe(viewLifecycleOwner, Observer {
            setProgressBar(it)
        })

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are attached again for a new view.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when(state) {
                is PersonalDataState.FetchUserDataSuccess -> {
                    binding?.apply {
                        // userData may be null; setText(null) then leaves the field empty.
                        personalDataPhoneNumber.setText(state.userData?.phoneNumber)

                        // A null or empty card number, for example "", hides the card container,
                        // the lost-card button and the divider through showCardNumber(false).
                        if (!state.userData?.cardNumber.isNullOrEmpty()) {
                            showCardNumber(true)
                            personalDataCardNumber.setText(state.userData?.cardNumber)
                        } else {
                            showCardNumber(false)
                        }
                        personalDataName.setText(state.userData?.firstName)
                        personalEmail.setText(state.userData?.email)
                        // A card with status LOST disables the report button and switches its
                        // label to the reported text, so it cannot be reported twice from here.
                        val reported = (state.userData?.cardStatus == UserOrCardStatus.LOST)
                        reportLostCard.isEnabled = !reported
                        reportLostCard.setText(
                            if (reported)
                                R.string.card_reported
                            else
                                R.string.report_lost_card
                        )
                        // Consents are overwritten only when the server sends a value; a null
                        // keeps the toggle's previous selection.
                        state.userData?.emailCommunicationConsent?.let {
                            emailAgreementCheck.isSelected = it
                        }
                        state.userData?.smsCommunicationConsent?.let {
                            smsAgreementCheck.isSelected = it
                        }
                        state.userData?.alcoholMarketingConsent?.let {
                            alcoholAgreementCheck.isSelected = it
                        }
                    }
                }
                is PersonalDataState.ErrorMessage -> {
                    showToastMessage(state.errorMessage)
                }
                PersonalDataState.RequireSmsCodeValidation -> {
                    showSmsCodeDialog()
                }
                is PersonalDataState.NoAuthorization -> {
                    showToastMessage(state.errorMessage)
                    // After the error toast, the user is sent to the login page.
                    NavInterface.post().navigate(PersonalDataPageDirections.actionPersonalDataPageToLoginPage())
                }
                PersonalDataState.ModifyUserDataSuccess -> {
                    showToastMessage(R.string.message_data_has_been_changed)
                    // After a successful save the page closes by navigating up.
                    NavInterface.post().navigateUp()
                }
                is PersonalDataState.ModifyUserDataValidationError -> {
                    // Server-side field errors are handed to every watcher, and each watcher shows
                    // the ones that match it.
                    showValidationErrors(state.errors)
                }
                is PersonalDataState.PersonalDataMissingCardSuccess -> {
                    showToastMessage(R.string.missing_card_report_success)
                }
                is PersonalDataState.PersonalDataMissingCardError -> {
                    handleCardReportError(state.error)
                }
            }
        })


        viewModel.removeAccountResult.observe(viewLifecycleOwner, Observer {
            // A false result only shows an error toast and leaves the user on this page; a true
            // result shows success and resets navigation to the start destination.
            if (!it) {
                showToastMessage(R.string.message_remove_account_error)
                return@Observer
            } else {
                showToastMessage(R.string.message_remove_account_success)
                Event.Bus.post<NavInterface>().setStartDestination()
            }
        })

    }

    private fun handleCardReportError(error: LoyaltyRepository.ReportCardError) {

        // The when is an expression without else, so it must cover every ReportCardError value;
        // UNKNOWN_ERROR falls back to the default message of the error type resolved from null.
        val messageId = when(error) {
            LoyaltyRepository.ReportCardError.CARD_NOT_FOUND -> {
                R.string.message_card_not_found
            }
            LoyaltyRepository.ReportCardError.REASON_IS_REQUIRED -> {
                R.string.message_no_card_report_reason
            }
            LoyaltyRepository.ReportCardError.UNKNOWN_ERROR -> {
                RestApiError.resolveErrorType(null).defaultMessage
            }
        }
        showToastMessage(messageId)
    }

    private fun showSmsCodeDialog() {

    }

    private fun validateUserDataForm(): Boolean {
        // Every watcher is validated so that all field errors are shown
        val nameValid = nameWatcher.validate()
        // Trace: name invalid and email valid gives nameValid false and then true && false, which
        // is false; the phone watcher still validates and the result is false.
        val name = emailWatcher.validate() && nameValid
        return phoneNumberWatcher.validate() && name
    }

    /**
     * Only the phone number is normalised with asPhoneNumber; name and email are sent exactly as
     * typed.
     */
    private fun getUserDataFromView(binding : PersonalDataPageFragmentBinding): EditUserDataForm {
        return EditUserDataForm(
            phoneNumber = binding.personalDataPhoneNumber.text.toString().asPhoneNumber(),
            name = binding.personalDataName.text.toString(),
            email = binding.personalEmail.text.toString()
        )
    }

    private fun getAgreementsFormFromView(binding : PersonalDataPageFragmentBinding): AgreementsFormEditUserData {
        // Consent values come from the controls' selected state, including push, which setViews
        // first filled from the MessageExpert preferences.
        return AgreementsFormEditUserData(
            emailConsent = binding.emailAgreementCheck.isSelected,
            smsConsent = binding.smsAgreementCheck.isSelected,
            alcoholConsent = binding.alcoholAgreementCheck.isSelected,
            pushMessages = binding.pushAgreementCheck.isSelected)
    }

    /**
     * Card container, report button and divider view1 are always shown or hidden together.
     */
    private fun showCardNumber(show: Boolean) {
        val binding = binding ?: return
        listOf(
            binding.personalDataCardNumberContainer,
            binding.reportLostCard,
            binding.view1,
        ).forEach {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }

    }

    private fun showMissingCardDialog() {
        // The dialog is shown on the hosting activity, which must be an AppCompatActivity, and it
        // reports back through this page as its listener.
        ReportMissingCardDialog().apply {
            setListener(this@PersonalDataPage)
        }.show(activity as AppCompatActivity)
    }

    /**
     * Every watcher receives the full error list and picks its own entries by tag.
     */
    private fun showValidationErrors(errors: List<ErrorProperty>) {
        nameWatcher.validateByTag(errors)
        emailWatcher.validateByTag(errors)
        phoneNumberWatcher.validateByTag(errors)
    }

    private fun confirmRemoveAccount() {
        // launchWhenStarted suspends while the view is below STARTED and is cancelled when the
        // view lifecycle ends, so an open confirmation does not outlive the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val confirmFirst = RemoveAccountFirstDialog.newInstance().await(
                childFragmentManager
            )

            // A null result (dismissed) and a false result both end the flow, so step two is
            // logged only after the first confirmation.
            if (confirmFirst != true) return@launchWhenStarted

            AnalyticsManager.logEventOnAccountRemovalStepTwo(AnalyticsAccountEvents.REMOVE_ACCOUNT_STEP_TWO)
            val confirmSecond = RemoveAccountSecondDialog.newInstance().await(childFragmentManager)

            if (confirmSecond != true) return@launchWhenStarted

            AnalyticsManager.logEventOnAccountRemovalStepThree(AnalyticsAccountEvents.REMOVE_ACCOUNT_STEP_THREE)
            // The removal request is made only after both confirmations, and its outcome arrives
            // through removeAccountResult.
            viewModel.removeAccount()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views, and later callbacks that use the
        // nullable field find null.
        binding = null
    }


}
