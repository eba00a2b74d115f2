/*
 * Base for in-app message view models: enqueues the shown callback URL on creation and the hide
 * URL when the model is cleared.
 */
package pl.mivolix.messageexpertcore.presentation.inAppMessage

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import pl.mivolix.messageexpertcore.domain.service.notification.MessageExpertActionResolver

internal abstract class InAppViewModel(
    application: Application,
    shownUrl: String?,
    private val hideUrl: String?
): AndroidViewModel(application) {

    init {
        MessageExpertActionResolver.enqueueCallbackUrl(application, shownUrl)
    }

    override fun onCleared() {
        // Runs once when the owning screen is finished for good.
        MessageExpertActionResolver.enqueueCallbackUrl(getApplication(), hideUrl)
        super.onCleared()
    }
}
