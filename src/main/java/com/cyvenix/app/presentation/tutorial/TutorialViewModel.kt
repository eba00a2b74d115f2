/*
 * Records in shared preferences that the tutorial is complete, then emits Finish for the activity.
 * The work runs on Dispatchers.IO inside viewModelScope, so it is cancelled if the view model is
 * cleared before it runs.
 */
package com.cyvenix.app.presentation.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvenix.app.base.UiEmitter
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.models.loyalty.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TutorialViewModel : ViewModel() {

    val effect: UiEmitter<Effect> = UiEmitter(viewModelScope)

    fun finish() {
        viewModelScope.launch(Dispatchers.IO) {
            SharedPrefLocalStorage.IS_TUTORIAL_COMPLETE = true
            // Logged-in users get the home tutorial once after this one
            if (User.isLoggedIn() && !SharedPrefLocalStorage.DID_SHOW_HOME_TUTORIAL) {
                SharedPrefLocalStorage.DID_SHOW_HOME_TUTORIAL = true
                SharedPrefLocalStorage.SHOW_HOME_TUTORIAL = true
            }
            // Emitted only after every flag above has been written.
            effect.send(Effect.Finish)
        }
    }
}
