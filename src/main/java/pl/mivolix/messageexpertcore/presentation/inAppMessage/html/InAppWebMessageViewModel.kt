/*
 * Holds the HTML template of one in-app message for the dialog and turns WebView link clicks into
 * actions. The template starts as the message's httpTemplate. A click clears it to null, which the
 * dialog treats as a signal to close, and then fires the resolved URL and callback through
 * MessageExpertActionResolver.
 */
package pl.mivolix.messageexpertcore.presentation.inAppMessage.html

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.mivolix.messageexpertcore.data.model.inAppMessage.InAppMessageResponse
import pl.mivolix.messageexpertcore.domain.service.notification.MessageExpertActionResolver
import pl.mivolix.messageexpertcore.presentation.inAppMessage.InAppViewModel

internal class InAppWebMessageViewModel(
        application: Application,
        private val response: InAppMessageResponse.Message
) : InAppViewModel(application, response.callbackDialogShown, response.callbackDialogHide), InAppMessageWebClient.UrlClickHandler {

    private val _template = MutableLiveData<InAppMessageResponse.Message.HtmlTemplate>()

    val template: LiveData<InAppMessageResponse.Message.HtmlTemplate> get() = _template

    init {
        _template.value = response.data?.httpTemplate
    }

    override fun handleWebViewUrlClick(uri: Uri) {
        // Clearing the template makes the observing dialog dismiss itself.
        _template.postValue(null)

        // For example, a link with ?me-action=2 picks the first action whose meAction is 2. A
        // missing, non-numeric or unmatched value gives null.
        val action = uri.getQueryParameter("me-action")?.toIntOrNull()?.let { meAction ->
            response.data?.actions?.firstOrNull { action -> action.meAction == meAction }
        }

        val url: String?
        val callback: String?

        if(action != null) {
            url = action.url
            callback = action.callback
        } else {
            // Without a matching action, the clicked URI itself is resolved with no callback.
            url = uri.toString()
            callback = null
        }

        MessageExpertActionResolver.resolveAndFire(getApplication(),  url, callback)
    }

    class Factory(
            private val application: Application,
            private val message: InAppMessageResponse.Message
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns this view model whatever class is requested; the dialog only asks for
            // InAppWebMessageViewModel.
            return InAppWebMessageViewModel(application, message) as T
        }
    }
}
