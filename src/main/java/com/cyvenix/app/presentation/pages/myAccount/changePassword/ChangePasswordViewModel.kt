/*
 * Runs a password change through PasswordRepository off the main thread. It exposes a progress
 * flag and the resulting ChangePasswordState as LiveData for the page to observe.
 */
package com.cyvenix.app.presentation.pages.myAccount.changePassword

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.repositories.PasswordRepository
import com.cyvenix.app.repositories.PasswordRepository.ChangePasswordError
import com.cyvenix.app.repositories.PasswordRepository.ChangePasswordState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangePasswordViewModel : BaseViewModel() {
  val responseInProgress = MutableLiveData<Boolean>()
  val state = MutableLiveData<ChangePasswordState>()

  fun changePassword(newPassword: String, oldPassword: String) {
    // The repository takes the old password first, which is the reverse of this method's parameter
    // order.
    PasswordRepository.changePassword(oldPassword, newPassword).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { responseInProgress.value = true }
        .doAfterTerminate { responseInProgress.value = false }
        .subscribe({
              state.value = it
            },
            {
              // Any error the stream emits becomes a Failure carrying UNKNOWN_ERROR and the
              // throwable, so observers receive a state on error as well as on success.
              state.value =
                  ChangePasswordState.Failure(ChangePasswordError.UNKNOWN_ERROR, it, null)
            }).addToDisposables()
  }
}
