/*
 * Runs the registration flow: it builds a RegisterForm from the entered data, sends it through
 * LoyaltyRepository and, on an ACTIVE response, saves push placeholders, reports tags and
 * analytics, then logs the user in automatically. Each outcome, success or failure, becomes a
 * RegisterEvent delivered through registrationEvent, while responseInProgress is true for as long
 * as a request runs. HTTP failures are mapped to specific events through RegisterError. When the
 * user has enabled error reporting in shared preferences, Error events are also posted to
 * reportError. The userType given through Factory decides which consents are required and which
 * registration tag is sent.
 */
package com.cyvenix.app.presentation.pages.registrationPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cyvenix.app.R
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.events.AnalyticsRegistration
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.rest.models.ValidationResponse
import com.cyvenix.app.models.customer.UserOrCardStatus
import com.cyvenix.app.models.loyalty.ErrorProperty
import com.cyvenix.app.models.loyalty.RegisterForm
import com.cyvenix.app.models.loyalty.UserVerificationData
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.models.reportError.ReportRegisterArgs
import com.cyvenix.app.models.userForm.Consents
import com.cyvenix.app.models.userForm.PasswordForm
import com.cyvenix.app.models.userForm.UserDataForm
import com.cyvenix.app.models.userForm.UserType
import com.cyvenix.app.presentation.pages.registrationPage.RegisterError.*
import com.cyvenix.app.repositories.LoginRepository
import com.cyvenix.app.repositories.LoyaltyRepository
import com.cyvenix.app.repositories.PasswordRepository
import com.cyvenix.app.utils.BufferedHttpException
import com.cyvenix.app.utils.toLowerCase
import com.google.gson.Gson
import com.hadilq.liveevent.LiveEvent
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.core.Log

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import pl.mivolix.messageexpertcore.data.model.push.placeholder.AvailablePushPlaceholders
import pl.mivolix.messageexpertcore.data.model.push.placeholder.PushPlaceholder
import pl.mivolix.messageexpertcore.data.model.tag.Tag
import pl.mivolix.messageexpertcore.domain.push.placeholder.MessageExpertPushPlaceholder
import pl.mivolix.messageexpertcore.domain.tag.MessageExpertTagReporter
import pl.mivolix.messageexpertcore.domain.util.concurrency.justExecute

class RegistrationViewModel(private val userType: UserType) : BaseViewModel() {
    /**
     * Set true on subscribe and false after termination by both registerUser and changePassword;
     * it is assigned through value, not postValue, so it relies on those callbacks running on the
     * main thread.
     */
    val responseInProgress = MutableLiveData<Boolean>()

    /**
     * LiveEvent hands each event to observers once, so an observer that attaches again does not
     * receive an old registration result.
     */
    private val _registrationEvent = LiveEvent<RegisterEvent>()
    val registrationEvent: LiveEvent<RegisterEvent>
        get() = _registrationEvent

    /**
     * Events for error reports
     * Pair.first - source of error
     * Pair.second - obj of model class to pass necessary params
     */
    val reportError = LiveEvent<Pair<ErrorSource, ReportAdditionalArgs>>()

    /**
     * Starts from a default Consents; allRequiredConsentsSelected is recomputed each time this
     * value changes.
     */
    val consents = MutableLiveData(Consents())
    val allRequiredConsentsSelected: LiveData<Boolean> =
            consents.map {
                // REGISTERED users only need ofAge; every other type needs all four flags, e.g. a
                // NEW user with ofAge true but informationDuty false yields false.
                when (userType) {
                    UserType.REGISTERED -> {
                        it.ofAge
                    }
                    else -> {
                        it.regulationsAndPrivacyPolicy && it.informationDuty && it.personalDataProcessing && it.ofAge
                    }
                }
            }

    /**
     * Read from the preference on every access, so a changed setting applies to the next failure
     * without recreating the view model.
     */
    private val userReportError: Boolean
        get() {
            return SharedPrefLocalStorage.REPORT_ERRORS.value
        }

    /**
     * The consents parameter shadows the consents LiveData field; the form and the reported tags
     * use the argument, not the field.
     */
    fun registerUser(userData: UserDataForm, passwordForm: PasswordForm, consents: Consents, userVerificationData: UserVerificationData) {
        // Posts an error report when the user has opted in to error reporting
        fun emitIfError(
            userData: UserDataForm,
            passwordForm: PasswordForm,
            registrationEvent: RegisterEvent
        ) {
            // Only generic Error events are reported; mapped outcomes such as ExpiredSmsCode or
            // UserExists are not.
            if (registrationEvent !is RegisterEvent.Error) {
                return
            }
            if (!userReportError) {
                return
            }
            // The error body is filled only when the cause was an HTTP failure; for a failed
            // auto-login both cause and body are null.
            val reportRegisterArgs = ReportRegisterArgs(
                userData.name,
                userData.email,
                "",
                registrationEvent.cause,
                registrationEvent.bufferedHttpException?.errorBodyString
            )
            // postValue lets this be called whatever thread the error handler runs on.
            reportError.postValue(ErrorSource.REGISTRATION to reportRegisterArgs)
        }

        // Each setter copies one input into the form; setConsents also receives userType because
        // the required consents differ by type.
        val registerData = RegisterForm().apply {
            setDataUserForm(userData)
            setPasswordForm(passwordForm)
            setConsents(consents, userType)
            setVerificationData(userVerificationData)
        }

        // The flag is taken from userVerificationData.getUserType(), not from the view model's
        // userType, and is true only for NEW.
        val registerUserSingle = LoyaltyRepository.registerUser(registerData, userVerificationData.getUserType() == UserType.NEW)
                                     .subscribeOn(Schedulers.io())
                                     .observeOn(AndroidSchedulers.mainThread())

                                     .flatMap { response ->
                                         when (response.status) {
                                             // Only an ACTIVE status continues to login; any other
                                             // status becomes an error that onRegistrationError
                                             // turns into Error(error, null), because it is not an
                                             // HTTP failure.
                                             UserOrCardStatus.ACTIVE.status -> {
                                                 val namePlaceholder = PushPlaceholder.create(AvailablePushPlaceholders.NAME, userData.name)
                                                 val cardNumberPlaceholder = PushPlaceholder.create(AvailablePushPlaceholders.CARD_NUMBER, response.cardNumber)
                                                 // Placeholders and tags are sent before auto-login
                                                 // starts, so they are sent even if the login later
                                                 // fails.
                                                 MessageExpertPushPlaceholder.save(listOf(namePlaceholder, cardNumberPlaceholder)).justExecute()
                                                 reportMessageExpertTag(consents)

                                                 AnalyticsManager.logEventOnRegisterAccountOnRegistrationScreen(AnalyticsRegistration.REGISTRATION_FROM_REGISTER_SCREEN, response.customerGuid)

                                                 // The phone number from verification is used as the
                                                 // login name together with the chosen password.
                                                 autoLogin(userVerificationData.phoneNumber, passwordForm.password)

                                                         .map { registerEvent ->
                                                             if (listOf(RegisterEvent.Success, RegisterEvent.ChangePassword).contains(registerEvent)) {
                                                                 IM.onBg(1000) {}
                                                             }
                                                             // The login result is passed on unchanged, including
                                                             // Error(null, null) for an unexpected login state.
                                                             registerEvent
                                                         }
                                             }
                                             else -> {
                                                 Single.error(Throwable("Unknown error"))
                                             }
                                         }
                                     }

        // onErrorReturn turns any upstream failure into an event, so onError below is reached only
        // if that mapping itself throws; in that path the error may be reported but nothing is
        // posted to registrationEvent.
        rxDisposer.add(registerUserSingle
                                 .onErrorReturn {
                                     val registerError = onRegistrationError(it)
                                     emitIfError(userData,
                                                 passwordForm,
                                                 registerError)
                                     registerError
                                 }
                                 .doOnSubscribe { responseInProgress.value = true }
                                 .doAfterTerminate { responseInProgress.value = false }
                                 .subscribeBy(onError = {
                                     val registerError = onRegistrationError(it)
                                     emitIfError(userData,
                                                 passwordForm,
                                                 registerError)
                                 },
                                              onSuccess = { _registrationEvent.postValue(it) }))
    }

    /**
     * Sends the segment on the io scheduler; the result is only logged, and the returned
     * Disposable is left for the caller to keep or dispose.
     */
    private fun sendClientSegment(segment: String): Disposable = Rest.loyaltyApi.reportClientSegment(segment)
                                                                         .subscribeOn(Schedulers.io())
                                                                         .observeOn(AndroidSchedulers.mainThread())
                                                                         .subscribe({
                                                                                        Log.w("Segment sent")
                                                                                    }, {
                                                                                        Log.w("Failed to sent segment")
                                                                                        it?.printStackTrace()
                                                                                    })

    /**
     * Maps the login state: Success gives Success, NeedPasswordChange gives ChangePassword and any
     * other state gives an Error with no cause; a failing login Single propagates as an error into
     * registerUser's onErrorReturn.
     */
    private fun autoLogin(login: String, password: String): Single<RegisterEvent> = LoginRepository.login(login, password)
                                                                                            .subscribeOn(Schedulers.io())
                                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                                            .map {
                                                                                                when (it) {
                                                                                                    is LoginRepository.LoginState.Success -> {
                                                                                                        RegisterEvent.Success
                                                                                                    }
                                                                                                    is LoginRepository.LoginState.NeedPasswordChange -> {
                                                                                                        RegisterEvent.ChangePassword
                                                                                                    }
                                                                                                    else -> {
                                                                                                        RegisterEvent.Error(null, null)
                                                                                                    }
                                                                                                }
                                                                                            }


    /**
     * A failure that is not an HTTP exception returns early as Error(error, null) with errorCode
     * left unset; HTTP failures are resolved through RegisterError and always receive errorCode.
     */
    private fun onRegistrationError(error: Throwable): RegisterEvent {
        val httpException = BufferedHttpException.fromThrowable(error)
            ?: return RegisterEvent.Error(error, null)
        val registerError = RegisterError.resolveError(httpException)

        val registerEvent = when (registerError) {
            // A missing SMS code and a wrong or expired one lead to the same event, so the UI
            // handles both alike.
            MISSING_SMS_CODE,
            WRONG_VERIFICATION_CODE_OR_EXPIRED -> RegisterEvent.ExpiredSmsCode
            PHONE_NUMBER_ALREADY_REGISTERED -> RegisterEvent.PhoneNumberAlreadyRegistered
            CUSTOMER_CARD_DISABLED -> RegisterEvent.CardDisabled
            UNKNOWN_ERROR -> RegisterEvent.Error(error, httpException)
            // A blocked or lost loyalty card is reported to the UI as UserExists, the same event
            // as USER_ALREADY_EXISTS.
            LOYALTY_CARD_BLOCKED_OR_LOST -> RegisterEvent.UserExists
            USER_ALREADY_EXISTS -> RegisterEvent.UserExists
            EMAIL_ADDRESS_ALREADY_IN_USE -> RegisterEvent.EmailAlreadyTaken
            VALIDATION_ERROR -> {
                // When the parsed response or its errors list is null, the result falls back to an
                // empty list, so FormErrors may carry no entries.
                val response = Gson().fromJson(httpException.errorBodyString, ValidationResponse::class.java)
                val list = response?.errors?.map {
                    ErrorProperty(
                        it.property ?: "",
                        it.error ?: "",
                        if (it.property?.toLowerCase() == "Password".toLowerCase()) {
                            R.string.message_password_not_meet_criteria
                        } else {
                            null
                        }
                    )
                }?.toList() ?: listOf()

                RegisterEvent.FormErrors(list)
            }
            // The when has no else branch, so each new RegisterError value must be mapped here
            // before it compiles.
            RegisterError.DUPLICATE_EMAIL -> RegisterEvent.DuplicateEmail
        }

        // Applied after the when so every HTTP-derived event, FormErrors included, carries the
        // exception's code.
        registerEvent.errorCode = httpException.code

        return registerEvent
    }

    /**
     * The arguments arrive as (new, old) but the repository takes (old, new); the result is
     * wrapped in ChangePasswordResult, and failures become Error(it, null) without RegisterError
     * mapping or error reporting.
     */
    fun changePassword(newPassword: String, oldPassword: String) {
        PasswordRepository.changePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .doOnSubscribe { responseInProgress.value = true }
                .doAfterTerminate { responseInProgress.value = false }

                .subscribe({
                               _registrationEvent.value = RegisterEvent.ChangePasswordResult(it)
                           }, {
                               _registrationEvent.value = RegisterEvent.Error(it, null)
                           }).addToDisposables()
    }

    fun reportMessageExpertTag(consents: Consents) {
        // Uses the view model's userType: REGISTERED sends RegisterWithCard and NEW sends
        // RegisterWithoutCard.
        val mainRegistrationTag = when (userType) {
            UserType.REGISTERED -> {
                Tag.create("Registration", "MobileAppRegistration", "RegisterWithCard")
            }
            UserType.NEW -> {
                Tag.create("Registration", "MobileAppRegistration", "RegisterWithoutCard")
            }
        }
        // listOfNotNull drops consents that were not given; e.g. email true, sms false and ofAge
        // true yield three tags: the main tag, the email tag and the age tag.
        val tags = listOfNotNull(mainRegistrationTag,
                                 if (consents.email)
                                     Tag.create("Registration",
                                                "RegistrationConsent",
                                                "CommunicationConsent_email")
                                 else null,
                                 if (consents.sms)
                                     Tag.create("Registration",
                                                "RegistrationConsent",
                                                "CommunicationConsent_sms")
                                 else null,
                                 if (consents.ofAge)
                                     Tag.create("Registration",
                                                "AgeConsent",
                                                "")
                                 else null)

        MessageExpertTagReporter.report(tags).justExecute()
    }

    /**
     * Supplies userType to the constructor, which the default provider could not pass.
     */
    class Factory(private val userType: UserType) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast returns a RegistrationViewModel whatever modelClass is requested,
            // so this factory is only valid for this class.
            return RegistrationViewModel(userType) as T
        }
    }

}
