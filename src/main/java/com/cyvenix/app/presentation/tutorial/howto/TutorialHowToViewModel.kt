/*
 * Calls User.isLoggedIn() once, on an IO-dispatcher coroutine started when the view model is
 * created, and exposes the result as a read-only shared flow.
 */
package com.cyvenix.app.presentation.tutorial.howto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvenix.app.models.loyalty.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TutorialHowToViewModel : ViewModel() {
    /**
     * With replay = 1, collectors that subscribe after the emit still get the last value, and
     * DROP_OLDEST keeps emit from ever suspending.
     */
    private val _isUserLoggedIn = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val isUserLoggedIn: SharedFlow<Boolean> = _isUserLoggedIn.asSharedFlow()

    init {

        viewModelScope.launch(Dispatchers.IO) {
            val isLoggedIn = User.isLoggedIn()

            _isUserLoggedIn.emit(isLoggedIn)
        }
    }
}
