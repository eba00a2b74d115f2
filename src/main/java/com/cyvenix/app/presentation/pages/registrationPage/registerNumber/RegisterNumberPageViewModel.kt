/*
 * Runs the phone-number registration requests and turns each outcome into one
 * RegisterNumberPageState posted on event. Each request is subscribed on the io scheduler and
 * observed on the main thread. responseInProgress brackets the request from subscription to
 * termination. verifyNumberOwnership ends in RegisterNumberVerifySmsSuccess, while
 * fetchLoyaltyCardNumber takes the number plus an SMS code and ends in
 * RegisterSmsAuthenticationSuccess carrying both. A non-2xx status can arrive as an HttpException
 * or as an unsuccessful Response, and both go through a per-request code mapper. That mapper
 * parses the error body into AuthBaseResponse and prefers its message over a default text.
 * saveUserRegistration is separate and never posts state.
 */
package com.cyvenix.app.presentation.pages.registrationPage.registerNumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.rest.RestApiError
import com.cyvenix.app.functional.rest.models.AuthBaseResponse
import com.cyvenix.app.models.loyalty.PhoneNumberBody
import com.cyvenix.app.models.loyalty.UserVerificationData
import com.cyvenix.app.repositories.LoyaltyRepository
import com.cyvenix.app.repositories.UserDataRepository
import com.hadilq.liveevent.LiveEvent
import com.obridex.mod.v2.core.IM

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException

class RegisterNumberPageViewModel : BaseViewModel() {

    /**
     * Set true in doOnSubscribe and false in doAfterTerminate, so it covers both success and
     * error; if both requests overlap, the first to finish clears it for both.
     */
    val responseInProgress = MutableLiveData<Boolean>()

    /**
     * LiveEvent hands each posted state to observers once instead of replaying the last one, and
     * event exposes it read-only.
     */
    private val _event = LiveEvent<RegisterNumberPageState>()
    val event: LiveData<RegisterNumberPageState> get() = _event

    fun verifyNumberOwnership(phoneNumber: String) {
        rxDisposer.add(
            LoyaltyRepository.verifyNumberOwnership(PhoneNumberBody(phoneNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseInProgress.postValue(true) }
                .doAfterTerminate { responseInProgress.postValue(false) }
                .subscribeBy(
                    onError = {
                        if (it is HttpException) {
                            // response() may be null, giving a null errorBody; for mapped codes
                            // the !! then throws, and the catch turns that into the default
                            // message.
                            _event.postValue(getVerifyOwnershipErrorState(it.code(), it.response()?.errorBody(), it))
                        } else {
                            // Failures that are not HTTP errors are recorded and shown with the
                            // default message RestApiError resolves for that throwable.
                            AnalyticsManager.recordException(it)
                            _event.postValue(
                                RegisterNumberPageError(
                                    IM.resources().getString(RestApiError.resolveErrorType(it).defaultMessage)
                                )
                            )
                        }
                    },
                    onSuccess = {
                        if (it.isSuccessful) {
                            _event.postValue(RegisterNumberVerifySmsSuccess)
                        } else {
                            // A Response delivered to onSuccess can still be non-2xx; it is mapped
                            // with no throwable, so the else branch records null.
                            _event.postValue(getVerifyOwnershipErrorState(it.code(), it.errorBody(), null))
                        }
                    }
                )
        )
    }

    private fun getVerifyOwnershipErrorState(
        code: Int,
        errorBody: ResponseBody?,
        throwable: Throwable?
    ): RegisterNumberPageState {
        // Listed codes are expected to carry an AuthBaseResponse body: for example, a 422 whose
        // body has message "Invalid" yields RegisterNumberPageError("Invalid"), and a body without
        // a message gets the default text for a null error. Any other code, such as 403, records
        // the throwable and shows that same default text.
        when (code) {
            400,
            404,
            406,
            422,
            500,
            -> {
                return try {
                    // Parsing with the converter of Rest.userRetrofit reads the body in the same
                    // format as that client's responses; any parse failure lands in the catch.
                    val converter: Converter<ResponseBody, AuthBaseResponse> = Rest.userRetrofit
                        .responseBodyConverter(AuthBaseResponse::class.java, arrayOf())
                    val response: AuthBaseResponse? = converter.convert(errorBody!!)

                    RegisterNumberPageError(
                        response?.message ?: IM.resources()
                            .getString(RestApiError.resolveErrorType(null).defaultMessage)
                    )
                } catch (e: Exception) {
                    AnalyticsManager.recordException(e)
                    RegisterNumberPageError(
                        IM.resources().getString(RestApiError.resolveErrorType(e).defaultMessage)
                    )
                }
            }
            else -> {
                // throwable is null when the status came through onSuccess, so only HttpException
                // paths record a real exception here.
                AnalyticsManager.recordException(throwable)
                return RegisterNumberPageError(
                    IM.resources().getString(RestApiError.resolveErrorType(null).defaultMessage)
                )
            }
        }
    }

    /**
     * Only a successful response with a non-null cardNumber counts as success here; anything else
     * goes to getLoyaltyCardNumberState with the same number and code, so a 404 can still end in
     * success.
     */
    fun fetchLoyaltyCardNumber(phoneNumber: String, smsCode: String) {
        rxDisposer.add(
            LoyaltyRepository.fetchLoyaltyCardFromNumber(phoneNumber, smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseInProgress.postValue(true) }
                .doAfterTerminate { responseInProgress.postValue(false) }
                .subscribeBy(
                    onError = {
                        if (it is HttpException) {
                            _event.postValue(
                                getLoyaltyCardNumberState(it.code(), it.response()?.errorBody(), phoneNumber, smsCode, it)
                            )
                        } else {
                            AnalyticsManager.recordException(it)
                            _event.postValue(
                                RegisterNumberPageError(
                                    IM.resources().getString(RestApiError.resolveErrorType(it).defaultMessage)
                                )
                            )
                        }
                    },
                    onSuccess = {
                        val response = it.body()
                        val loyaltyCardNumber = response?.cardNumber
                        if (it.isSuccessful && loyaltyCardNumber != null) {
                            // Number, code and card number travel together so the next step
                            // receives all verification data in one state.
                            _event.postValue(
                                RegisterSmsAuthenticationSuccess(
                                    UserVerificationData(
                                        phoneNumber = phoneNumber,
                                        smsCode = smsCode,
                                        cardNumber = loyaltyCardNumber
                                    )
                                )
                            )
                        } else {
                            // A 2xx response without a card number also lands here; its code, for
                            // example 200, matches no branch, so it ends as the default error with
                            // null recorded.
                            _event.postValue(
                                getLoyaltyCardNumberState(it.code(), it.errorBody(), phoneNumber, smsCode, null)
                            )
                        }
                    }
                )
        )
    }

    private fun getLoyaltyCardNumberState(
        code: Int,
        errorBody: ResponseBody?,
        phoneNumber: String,
        smsCode: String,
        throwable: Throwable?
    ): RegisterNumberPageState {
        // Unlike the ownership mapper, 401 and 404 get their own branches and 406 is not listed,
        // so a 406 falls to the default error.
        when (code) {
            400,
            422,
            500,
            -> {
                return try {
                    val converter: Converter<ResponseBody, AuthBaseResponse> = Rest.userRetrofit
                        .responseBodyConverter(AuthBaseResponse::class.java, arrayOf())
                    val response: AuthBaseResponse? = converter.convert(errorBody!!)

                    RegisterNumberPageError(
                        response?.message ?: IM.resources()
                            .getString(RestApiError.resolveErrorType(null).defaultMessage)
                    )
                } catch (e: Exception) {
                    AnalyticsManager.recordException(e)
                    RegisterNumberPageError(
                        IM.resources().getString(RestApiError.resolveErrorType(e).defaultMessage)
                    )
                }
            }
            401 -> {
                // The body is not read for 401; the state carries no message of its own.
                return RegisterSmsCodeInputIncorrect
            }
            404 -> {
                try {
                    val converter: Converter<ResponseBody, AuthBaseResponse> = Rest.userRetrofit
                        .responseBodyConverter(AuthBaseResponse::class.java, arrayOf())
                    val response: AuthBaseResponse? = converter.convert(errorBody!!)

                    // No customer for this number yet: verification succeeds without a card number
                    if (response?.messageCode == "CustomerWithGivenPhoneNumberNotFound") {
                        return RegisterSmsAuthenticationSuccess(
                            UserVerificationData(
                                phoneNumber = phoneNumber,
                                smsCode = smsCode,
                                cardNumber = null
                            )
                        )
                    } else {
                        // Any other 404, including one whose messageCode is null or whose body did
                        // not parse to an object, shows the body's message or the default text.
                        return RegisterNumberPageError(
                            response?.message ?: IM.resources()
                                .getString(RestApiError.resolveErrorType(null).defaultMessage)
                        )
                    }
                } catch (e: Exception) {
                    AnalyticsManager.recordException(e)
                    return RegisterNumberPageError(
                        IM.resources().getString(RestApiError.resolveErrorType(e).defaultMessage)
                    )
                }
            }
            else -> {
                // As in the ownership mapper, throwable is null for statuses delivered through
                // onSuccess.
                AnalyticsManager.recordException(throwable)
                return RegisterNumberPageError(
                    IM.resources().getString(RestApiError.resolveErrorType(null).defaultMessage)
                )
            }
        }
    }

    /**
     * Not added to rxDisposer and not tied to responseInProgress or event; onErrorComplete
     * swallows any failure, so the caller gets no signal either way.
     */
    fun saveUserRegistration(phoneNumber: String) {
        UserDataRepository.saveUserRegistration(phoneNumber)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
    }
}
