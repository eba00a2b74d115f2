/*
 * Loads the card number and status shown behind the update dialog's barcode. It reads the cached
 * user and publishes it if that read succeeded. Whatever that cached state was, it then requests a
 * fresh user from the repository and publishes the result. A failed refresh or any stream error
 * publishes empty data, which the dialog shows as a hidden card, and every write to userState
 * happens on the main thread.
 */
package com.cyvenix.app.presentation.dialogs.appUpdate

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.presentation.pages.myAccount.account.MyAccountPageState
import com.cyvenix.app.presentation.pages.myAccount.account.MyAccountPageUserData
import com.cyvenix.app.repositories.UserDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppUpdateDialogViewModel : BaseViewModel() {

    /**
     * Starts with no value, so observers receive nothing until the first step of the fetch
     * publishes.
     */
    val userState: MutableLiveData<MyAccountPageState> = MutableLiveData()

    init {
        // Runs once per view model instance, so a configuration change reuses the instance and
        // does not fetch again.
        fetchUserData()
    }

    fun fetchUserData() {
        val disposable =
            UserDataRepository.getCachedUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // A cached Failure is not published, but the chain still goes on to the
                    // network fetch.
                    if (it is UserDataRepository.FetchDataState.Success) {
                        userState.value =
                            MyAccountPageUserData(
                                it.data?.cardNumber,
                                it.data?.cardStatus)
                    }
                }
                .flatMap {
                    // flatMap replaces the cached state with the fresh fetch, so only the fetched
                    // result reaches map and subscribe.
                    UserDataRepository.fetchUser()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    when (it) {
                        is UserDataRepository.FetchDataState.Success -> {
                            MyAccountPageUserData(
                                it.data?.cardNumber,
                                it.data?.cardStatus)
                        }
                        is UserDataRepository.FetchDataState.Failure -> {
                            // A failed fetch overwrites any cached card with empty data, so the
                            // dialog hides the barcode even when the cache had one.
                            MyAccountPageUserData(null, null)
                        }
                    }
                }
                .subscribe({
                    userState.value = it
                }, {
                    // An error from either step, including an error from the cached read, ends the
                    // same way, and nothing is retried.
                    userState.value = MyAccountPageUserData(null, null)
                })
        // Registered with the base class's disposables so the subscription can be released
        // together with the view model.
        disposable.addToDisposables()
    }
}
