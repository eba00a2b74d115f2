/*
 * Sends a password reset request built from the stored hash and a new password, and reports
 * progress and outcome through two LiveData fields for observers. The hash must be assigned before
 * resetPassword is called, because it is read when the request body is built.
 */
package com.cyvenix.app.presentation.pages.myAccount.resetPassword

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.models.changePassForm.ResetPasswordBody
import com.cyvenix.app.repositories.PasswordRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ResetPasswordViewModel : BaseViewModel() {
    val responseInProgress = MutableLiveData<Boolean>()
    val state: MutableLiveData<PasswordRepository.ResetPasswordState> = MutableLiveData()

    var hash: String = ""

    /**
     * The request runs on the io scheduler and its results are delivered on the main thread, where
     * the LiveData value setter is used.
     */
    fun resetPassword(newPassword: String) {

        PasswordRepository.resetPassword(ResetPasswordBody(hash, newPassword))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseInProgress.value = true
            }
            .doAfterTerminate {
                // This runs after success or error alike, so the progress flag is cleared in both
                // cases.
                responseInProgress.value = false
            }
            .subscribe(
                {
                    state.value = it
                },
                {
                    // Any error is turned into a Failure with UNKNOWN_ERROR and the throwable, so
                    // observers learn of failures only through state.
                    state.value =
                        PasswordRepository.ResetPasswordState.Failure(
                            PasswordRepository.ResetPasswordError.UNKNOWN_ERROR,
                            it,
                            null
                        )
                }
            )
            .addToDisposables()
    }
}
