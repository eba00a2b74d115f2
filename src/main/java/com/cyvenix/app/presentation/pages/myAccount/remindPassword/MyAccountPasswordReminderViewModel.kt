/*
 * Sends a password reminder through PasswordRepository, choosing the phone or card-number request
 * by whether the login validates as a phone number. Each request runs on the IO scheduler and is
 * observed on the main thread. While it runs, responseInProgress is raised, and its result, or an
 * UNKNOWN_ERROR failure, is posted to remindEvent.
 */
package com.cyvenix.app.presentation.pages.myAccount.remindPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormValidator
import com.cyvenix.app.repositories.PasswordRepository
import com.hadilq.liveevent.LiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class MyAccountPasswordReminderViewModel : BaseViewModel() {
  /**
   * This is true from subscription until the request ends, and it resets after the success or
   * error handler has run.
   */
  val responseInProgress = MutableLiveData<Boolean>()
  private val _remindEvent = LiveEvent<PasswordRepository.RemindPasswordState?>()
  val remindEvent: LiveData<PasswordRepository.RemindPasswordState?> get() = _remindEvent

  fun remindPassword(login: String, phoneNumber: String?, email: String?) {
    // A login that fails the phone check is treated as a card number, so the phoneNumber argument
    // is only forwarded on that path.
    if (FormValidator.isPhoneNumberValid(login)) {
      remindPasswordUsingPhoneNumber(login, email)
    } else {
      remindPasswordUsingCardNumber(login, phoneNumber, email)
    }
  }

  private fun remindPasswordUsingPhoneNumber(phoneNumber: String, email: String?) {
    PasswordRepository.remindPasswordUsingPhone(phoneNumber, email)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { responseInProgress.value = true }
        .doAfterTerminate { responseInProgress.value = false }
        .subscribeBy(
            onError = {
              _remindEvent.value = PasswordRepository.RemindPasswordState.Failure(PasswordRepository.RemindPasswordError.UNKNOWN_ERROR)
            },
            onSuccess = { _remindEvent.value = it }
        ).addToDisposables()
  }

  private fun remindPasswordUsingCardNumber(
    cardNumber: String,
    phoneNumber: String?,
    email: String?
  ) {
    // This is the same chain as the phone path, with the card number and both optional contact
    // fields sent.
    PasswordRepository.remindPasswordUsingCardNumber(cardNumber, phoneNumber, email)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { responseInProgress.value = true }
        .doAfterTerminate { responseInProgress.value = false }
        .subscribeBy(
            onError = {
              _remindEvent.value = PasswordRepository.RemindPasswordState.Failure(PasswordRepository.RemindPasswordError.UNKNOWN_ERROR)
            },
            onSuccess = { _remindEvent.value = it }
        ).addToDisposables()
  }
}
