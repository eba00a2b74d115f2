/*
 * Runs the login and password-change flows and publishes their progress and outcome to the UI.
 * Each flow calls a repository on the io scheduler, sets the shared responseInProgress flag on the
 * main thread, and on success chains into fetchUserData. That step turns a failed user fetch into
 * a logout and an Error state. Results go to loginEvent. When the state counts as unknown and the
 * stored REPORT_ERRORS setting is on, a report pair is also posted to reportError. If a password
 * change is started and has not succeeded, the user is logged out when the view model is cleared.
 */
package com.cyvenix.app.presentation.pages.loginPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.rest.RestApiError
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.models.reportError.ReportChangePasswordArgs
import com.cyvenix.app.models.reportError.ReportLoginArgs
import com.cyvenix.app.repositories.LoginRepository
import com.cyvenix.app.repositories.LoyaltyRepository
import com.cyvenix.app.repositories.PasswordRepository
import com.cyvenix.app.repositories.UserDataRepository
import com.hadilq.liveevent.LiveEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class LoginPageViewModel : BaseViewModel() {
	private val _responseInProgress = MutableLiveData<Boolean>()
	private val _fetchUserData = LiveEvent<Boolean>()
	private val _loginEvent = LiveEvent<LoginRepository.LoginState>()

	val reportError: LiveEvent<Pair<ErrorSource, ReportAdditionalArgs>> = LiveEvent()

	val responseInProgress: LiveData<Boolean>
		get() = _responseInProgress

	val fetchUserData: LiveData<Boolean>
		get() = _fetchUserData

	val loginEvent: LiveEvent<LoginRepository.LoginState>
		get() = _loginEvent

	// Cleared while a password change is pending; if it never succeeds the user is logged out in onCleared
	private var passwordChanged = true

	/**
	 * Read from storage on every access, so a change to the setting applies to the next report.
	 */
	private val userReportError: Boolean
		get() = SharedPrefLocalStorage.REPORT_ERRORS.value


	private fun loginUserEmitIfError(login: String, password: String, state: LoginRepository.LoginState) {
		if (state.shouldReport && userReportError) {
			val (e, res) = state.reportError()
			val additionalArgs = ReportLoginArgs(login, "", e, res)
			reportError.postValue(ErrorSource.LOGIN to additionalArgs)
		}
	}

	fun loginUser(login: String, password: String) {
		LoginRepository.login(login, password)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { _responseInProgress.value = true }
			.doAfterTerminate { _responseInProgress.value = false }
			.flatMap { state ->
				if (state == LoginRepository.LoginState.Success)
					// Success goes on to load user data, so loginEvent only sees Success once that
					// load has also succeeded. Other states pass through unchanged.
					fetchUserData()
				else
					Single.just(state)
			}
			.map{ loyaltyRepository ->
				LoyaltyRepository.getPromotionCounters()
				// Called for every state, including failures. Its result is discarded and the
				// state passes on unchanged.
				loyaltyRepository
			}
			.map { state ->
				if (state is LoginRepository.LoginState.Success && !SharedPrefLocalStorage.DID_SHOW_HOME_TUTORIAL){
					// Runs only on the first successful login. Setting DID_SHOW_HOME_TUTORIAL
					// keeps later logins from asking for the tutorial again.
					SharedPrefLocalStorage.DID_SHOW_HOME_TUTORIAL = true
					SharedPrefLocalStorage.SHOW_HOME_TUTORIAL = true
				}
				state
			}
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ state ->
					_loginEvent.value = state
					loginUserEmitIfError(login, password, state)
				},
				{
					// Stream errors are wrapped as Error, so the UI and the reporting path handle
					// them the same way as an Error state from the repository.
					val error = LoginRepository.LoginState.Error(it, null)
					_loginEvent.value = error
					loginUserEmitIfError(login, password, error)
				}
			)
			.addToDisposables()
	}

	private fun changePasswordEmitIfError(oldPassword: String, newPassword: String, state: LoginRepository.LoginState) {
		if (state.shouldReport && userReportError) {
			val (e, res) = state.reportError()
			val additionalArgs = ReportChangePasswordArgs("", "", e, res)
			reportError.postValue(ErrorSource.CHANGE_PASSWORD to additionalArgs)
		}
	}

	fun changePassword(newPassword: String, oldPassword: String) {
		// The flag is cleared at subscription, before the repository call. If the view model is
		// cleared while the request is still running, onCleared then logs out.
		Single.fromCallable { passwordChanged = false }
			.flatMap { PasswordRepository.changePassword(oldPassword, newPassword) }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess { passwordChanged = it == PasswordRepository.ChangePasswordState.Success }
			.doOnSubscribe { _responseInProgress.value = true }
			.doAfterTerminate { _responseInProgress.value = false }
			.flatMap {
				when (it) {
					// A successful change refreshes user data. A failure becomes
					// PasswordChangeFailure, so it can travel on the same loginEvent stream.
					PasswordRepository.ChangePasswordState.Success -> fetchUserData()
					is PasswordRepository.ChangePasswordState.Failure ->
						Single.just(LoginRepository.LoginState.PasswordChangeFailure(it))
				}
			}
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				onError = {
					val error = LoginRepository.LoginState.Error(it, null)
					_loginEvent.value = error
					changePasswordEmitIfError(oldPassword, newPassword, error)
				},
				onSuccess = {
					_loginEvent.value = it
					changePasswordEmitIfError(oldPassword, newPassword, it)
				}
			)
			.addToDisposables()
	}

	private fun fetchUserData(): Single<LoginRepository.LoginState> =
		UserDataRepository.fetchUser()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe {
				// Signals that a user-data fetch has begun and marks work in progress.
				_fetchUserData.value = true
				_responseInProgress.value = true
			}
			.doAfterTerminate { _responseInProgress.value = false }
			.flatMap { fetchDataState ->
				if (fetchDataState is UserDataRepository.FetchDataState.Success)
					// The cast widens Success to LoginState, so both branches produce the same
					// Single type.
					Single.just(LoginRepository.LoginState.Success as LoginRepository.LoginState)
				else
					LoginRepository.logout()
						.subscribeOn(Schedulers.io())
						.map { LoginRepository.LoginState.Error(null, null) }
			}

	override fun onCleared() {
		// Fire-and-forget logout. Errors are swallowed and the subscription is not added to
		// disposables.
		if (!passwordChanged)
			LoginRepository.logout()
				.subscribeOn(Schedulers.io())
				.subscribeBy(onError = {})

		super.onCleared()
	}

	/**
	 * True only for an Error whose type is Unknown, or a PasswordChangeFailure with UNKNOWN_ERROR.
	 * Every other state is not reported.
	 */
	private inline val LoginRepository.LoginState.shouldReport: Boolean
		get() = when (this) {
			is LoginRepository.LoginState.Error -> getErrorType() is RestApiError.ErrorType.Unknown
			is LoginRepository.LoginState.PasswordChangeFailure -> failure.errorChange == PasswordRepository.ChangePasswordError.UNKNOWN_ERROR
			else -> false
		}

	/**
	 * Pairs the cause with the buffered HTTP error body, when one exists. Other states yield a
	 * pair of nulls.
	 */
	private fun LoginRepository.LoginState.reportError(): Pair<Throwable?, String?> =
		when (this) {
			is LoginRepository.LoginState.Error -> cause to bufferedHttpException?.errorBodyString
			is LoginRepository.LoginState.PasswordChangeFailure -> failure.cause to failure.bufferedHttpException?.errorBodyString
			else -> null to null
		}
}
