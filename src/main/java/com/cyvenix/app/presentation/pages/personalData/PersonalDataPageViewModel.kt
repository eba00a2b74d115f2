/*
 * Backs the personal data screen: it loads the signed-in user, submits profile and consent edits,
 * reports a missing card and removes the account. Each Rx call runs on the io scheduler, is
 * observed on the main thread, and flips responseInProgress around the request. Each outcome is
 * published as a PersonalDataState on a single-shot LiveEvent. The eTag kept from a successful
 * fetch is sent back with the next modification, so getPersonalData is expected to run before
 * changeUserData. A successful edit also pushes the first name and the consent flags to
 * MessageExpert.
 */
package com.cyvenix.app.presentation.pages.personalData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.models.loyalty.ValidationError
import com.cyvenix.app.models.userForm.AgreementsFormEditUserData
import com.cyvenix.app.models.userForm.EditUserDataForm
import com.cyvenix.app.repositories.LoyaltyRepository
import com.cyvenix.app.repositories.UserDataRepository
import com.cyvenix.app.repositories.removeAccount
import com.hadilq.liveevent.LiveEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.push.placeholder.AvailablePushPlaceholders
import pl.mivolix.messageexpertcore.data.model.push.placeholder.PushPlaceholder
import pl.mivolix.messageexpertcore.data.model.tag.Tag
import pl.mivolix.messageexpertcore.domain.push.placeholder.MessageExpertPushPlaceholder
import pl.mivolix.messageexpertcore.domain.tag.MessageExpertTagReporter
import pl.mivolix.messageexpertcore.domain.util.concurrency.justExecute
import pl.mivolix.messageexpertcore.domain.util.concurrency.waitForCompletion

class PersonalDataPageViewModel : BaseViewModel() {

    /**
     * Progress flag for the screen: set true when a request is subscribed and false when it
     * terminates, for fetch, edit and missing-card calls alike.
     */
    val responseInProgress = MutableLiveData<Boolean>()
    /**
     * LiveEvent delivers each state as a one-off event, so an error or success message is not
     * replayed to an observer that attaches later.
     */
    private val _state = LiveEvent<PersonalDataState>()
    val state: LiveData<PersonalDataState> = _state
    val removeAccountResult = LiveEvent<Boolean>()

    /**
     * Version tag from the last successful fetch. It is cleared on any fetch error or Failure, and
     * then sent to modifyUserData as an empty string.
     */
    var eTag: String? = null

    /**
     * A thrown error does not surface as an error state: it falls back to the locally cached
     * User.getCurrentUser() and still emits FetchUserDataSuccess. A Failure result logs the user
     * out and emits NoAuthorization instead. A response that is neither Success nor Failure emits
     * nothing.
     */
    fun getPersonalData() {
        UserDataRepository.fetchUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseInProgress.value = true }
                .doAfterTerminate { responseInProgress.value = false }
                .subscribeBy(onError = {
                    eTag = null
                    _state.value = PersonalDataState.FetchUserDataSuccess(User.getCurrentUser())
                }, onSuccess = { response ->
                    if (response is UserDataRepository.FetchDataState.Success) {
                        eTag = response.etag
                        // The NAME push placeholder is only saved when a first name is present, so
                        // a null name leaves the earlier placeholder untouched.
                        response.data?.firstName?.let { firstName ->
                            MessageExpertPushPlaceholder.save(
                                    PushPlaceholder.create(
                                            AvailablePushPlaceholders.NAME,
                                            firstName
                                    )
                            ).justExecute()
                        }
                        // response.data may be null here and is passed on as is.
                        _state.value = PersonalDataState.FetchUserDataSuccess(response.data)
                    } else if (response is UserDataRepository.FetchDataState.Failure) {
                        eTag = null
                        User.logoutUser()
                        _state.value = PersonalDataState.NoAuthorization(R.string.message_no_authorization)
                    }
                }).addToDisposables()
    }

    /**
     * Copies the screen form and the agreements form into the loyalty EditUserDataForm, sends it
     * with the current eTag, and translates each ModifyUserDataState into exactly one
     * PersonalDataState.
     */
    fun changeUserData(userDataForm: EditUserDataForm, agreementsFormEditUserData: AgreementsFormEditUserData) {
        val editUserDataForm = com.cyvenix.app.models.loyalty.EditUserDataForm()
        editUserDataForm.setDataUserForm(userDataForm)
        editUserDataForm.setMarketingAgreements(agreementsFormEditUserData)
        // With no fetched tag, an empty string is sent, for example after a failed fetch or when
        // no fetch was made.
        UserDataRepository.modifyUserData(editUserDataForm, eTag ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseInProgress.value = true }
                .doAfterTerminate { responseInProgress.value = false }
                .subscribeBy(
                        onError = {
                            _state.value = PersonalDataState.ErrorMessage(R.string.message_server_error)
                        },
                        onSuccess = { response ->
                            when (response) {
                                // The success state is emitted first. The NAME placeholder is then
                                // updated from the submitted form rather than from server data,
                                // and the consents are reported.
                                UserDataRepository.ModifyUserDataState.Success -> {
                                    _state.value = PersonalDataState.ModifyUserDataSuccess
                                    MessageExpertPushPlaceholder.save(
                                            PushPlaceholder.create(
                                                    AvailablePushPlaceholders.NAME,
                                                    userDataForm.name
                                            )
                                    ).justExecute()
                                    reportToMessageExpert(agreementsFormEditUserData)
                                }
                                // The change is not applied yet; the screen is expected to start
                                // SMS code validation.
                                UserDataRepository.ModifyUserDataState.RequireSmsCode ->
                                    _state.value = PersonalDataState.RequireSmsCodeValidation

                                UserDataRepository.ModifyUserDataState.NoAuthorization -> {
                                    User.logoutUser()
                                    _state.value = PersonalDataState.NoAuthorization(R.string.message_no_authorization)
                                }
                                UserDataRepository.ModifyUserDataState.NotSupportedProperties ->
                                    _state.value = PersonalDataState.ErrorMessage(R.string.message_wrong_data)

                                UserDataRepository.ModifyUserDataState.DuplicateCustomerPhoneNumber ->
                                    _state.value = PersonalDataState.ErrorMessage(R.string.message_duplicate_customer_phone_number)

                                // The server rejected the change because the record was modified
                                // elsewhere since the fetch that produced eTag.
                                UserDataRepository.ModifyUserDataState.CustomerModifiedByAnotherUserOrProcess ->
                                    _state.value = PersonalDataState.ErrorMessage(R.string.message_customer_modified_by_another_user_or_process)

                                is UserDataRepository.ModifyUserDataState.ValidationError ->
                                    _state.value = PersonalDataState.ModifyUserDataValidationError(response.errors.map {
                                        // Each error code is matched against the ValidationError
                                        // values. For example, a code equal to
                                        // ValidationError.MISSING.value gets
                                        // message_property_missing, and any unrecognised code gets
                                        // the generic invalid-form message.
                                        val message = when (it.error) {
                                            ValidationError.MISSING.value -> R.string.message_property_missing
                                            ValidationError.INVALID.value -> R.string.message_property_invalid
                                            ValidationError.INVALID_READ_ONLY_PROPERTY.value -> R.string.message_property_invalid_read_only
                                            ValidationError.OVERRIDING_READ_ONLY_PROPERTY.value -> R.string.message_overriding_read_only
                                            else -> R.string.error_form_invalid_message_basic
                                        }
                                        // The message is written onto the existing error object,
                                        // and that same object is returned, so the emitted list
                                        // holds the repository's own items with the text attached.
                                        it.optionalErrorMessage = message
                                        it
                                    })
                                is UserDataRepository.ModifyUserDataState.Error ->
                                    _state.value = PersonalDataState.ErrorMessage(response.getErrorType().defaultMessage)
                            }
                        }
                ).addToDisposables()
    }

    /**
     * Syncs the submitted agreements to MessageExpert. It first sets the notification preference
     * from pushMessages. It then places each of the three consent tags in exactly one of the two
     * lists and sends both lists in one report call.
     */
    private fun reportToMessageExpert(agreementsFormEditUserData: AgreementsFormEditUserData) {
        MessageExpert.instance.preferencesManager
                .setNotificationsEnabled(agreementsFormEditUserData.pushMessages)
                .justExecute()

        val disabledTags = arrayListOf<Tag>()
        val enabledTags = arrayListOf<Tag>()


        // EMAIL CONSENT
        val emailConsentTag = Tag.createSingleton("Registration",
                "RegistrationConsent", "CommunicationConsent_email", instanceId = "email")

        // Comparing with true makes a null consent count as refused, so null moves the tag to
        // disabledTags.
        if (agreementsFormEditUserData.emailConsent == true)
            enabledTags.add(emailConsentTag)
        else
            disabledTags.add(emailConsentTag)

        // SMS CONSENT
        val smsNewsletterTag = Tag.createSingleton("Registration",
                "RegistrationConsent", "CommunicationConsent_sms", instanceId = "sms")

        if (agreementsFormEditUserData.smsConsent == true)
            enabledTags.add(smsNewsletterTag)
        else
            disabledTags.add(smsNewsletterTag)

        // ALCOHOL
        val alcoholTag = Tag.createSingleton("Registration",
                "AlcoholConsent", "", instanceId = "alcohol")

        if (agreementsFormEditUserData.alcoholConsent == true)
            enabledTags.add(alcoholTag)
        else
            disabledTags.add(alcoholTag)

        // Sending both lists together means consents that were switched off are explicitly
        // reported as disabled.
        MessageExpertTagReporter.report(enabledTags, disabledTags)
                .justExecute()
    }

    /**
     * The progress flag is cleared by doOnEvent as soon as the report call finishes, before any
     * refetch. On Success, getPersonalData starts its own request, which sets the flag again and
     * emits its own fetch state next to PersonalDataMissingCardSuccess.
     */
    fun reportMissingCard(cardNumber: String) {
        LoyaltyRepository.reportMissingCard(cardNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseInProgress.value = true }
                .doOnEvent { _, _ -> responseInProgress.value = false }
                .flatMap { state ->
                    when (state) {
                        // fromCallable only starts the refetch and maps straight to the success
                        // state; it does not wait for the fetched data.
                        LoyaltyRepository.ReportCardState.Success ->
                            Single.fromCallable { getPersonalData() }
                                    .map { PersonalDataState.PersonalDataMissingCardSuccess }

                        is LoyaltyRepository.ReportCardState.Error ->
                            Single.just(PersonalDataState.PersonalDataMissingCardError(state.error))
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    _state.value = state
                }, {
                    // Any error thrown in the chain, including one raised inside flatMap, is
                    // reported as UNKNOWN_ERROR.
                    _state.value = PersonalDataState.PersonalDataMissingCardError(LoyaltyRepository.ReportCardError.UNKNOWN_ERROR)
                })
                .addToDisposables()
    }

    /**
     * Runs on the IO dispatcher of the ViewModel scope, so the work is cancelled when the
     * ViewModel is cleared.
     */
    fun removeAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns an exception from the repository into a failed Result instead of
            // crashing the coroutine. The local logout only happens when removal succeeded.
            val result = runCatching {
                UserDataRepository.removeAccount()
            }.onSuccess {
                User.logoutUser(false)
            }
            // postValue is needed because this runs off the main thread. The value is true only
            // when removeAccount returned without throwing.
            removeAccountResult.postValue(result.isSuccess)
        }
    }

}
