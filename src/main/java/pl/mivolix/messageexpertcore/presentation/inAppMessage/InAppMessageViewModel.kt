/*
 * Turns a server in-app message into one view state, taking each style from the message when
 * present and from a default style otherwise. The Factory supplies the default, the init block
 * builds the state once, and the base class enqueues the shown and hidden callback URLs.
 */
package pl.mivolix.messageexpertcore.presentation.inAppMessage

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import pl.mivolix.messageexpertcore.R
import pl.mivolix.messageexpertcore.data.model.MeColor
import pl.mivolix.messageexpertcore.data.model.inAppMessage.InAppMessageResponse

internal class InAppMessageViewModel(
    application: Application,
    private val response: InAppMessageResponse.Message,
    private val defaultStyle: InAppMessageResponse.Message.Style
) : InAppViewModel(application, response.callbackDialogShown, response.callbackDialogHide) {

    private val _message = MutableLiveData<InAppMessageView.Message>()

    init {
        // Actions with null or blank text are dropped; with no data or no actions the list is
        // empty.
        val buttons = response.data?.actions
            ?.filter { action -> !action.text.isNullOrBlank() }
            ?.mapNotNull { action ->
                val style = (response.data?.style?.actionButton ?: defaultStyle.actionButton)
                    .copy(backgroundColor = (response.data?.style?.actionButton ?: defaultStyle.actionButton).backgroundColor)

                action.text?.let { text ->
                    InAppMessageView.Button.Action(
                        text = text,
                        style = style,
                        actionUrl = action.url,
                        callback = action.callback
                    )
                }
            }.orEmpty()

        // The close button keeps its configured style but always gets a transparent outline.
        val closeButtonStyle = (response.data?.style?.closeButtonStyle ?: defaultStyle.closeButtonStyle)
            .copy(outlineColor = MeColor.transparent())

        // Missing title, body or image become empty strings; the close label comes from string
        // resources.
        _message.value = InAppMessageView.Message(
            title = response.data?.title.orEmpty(),
            titleColor = (response.data?.style?.titleColor ?: defaultStyle.titleColor).rgb,
            body = response.data?.message.orEmpty(),
            bodyColor = (response.data?.style?.messageColor ?: defaultStyle.messageColor).rgb,
            imageUrl = response.data?.image.orEmpty(),
            buttons = InAppMessageView.ButtonsSet(
                actions = buttons,
                close = InAppMessageView.Button.Close(
                    text = application.getString(R.string.in_app_message_close_button),
                    style = closeButtonStyle
                )
            )
        )
    }

    val message: LiveData<InAppMessageView.Message> get() = _message

    class Factory(private val application: Application, private val message: InAppMessageResponse.Message) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns this model for whatever class is requested, so it must only be used for
            // InAppMessageViewModel.
            return InAppMessageViewModel(application, message, InAppMessageResponse.Message.Style.default(application)) as T
        }
    }
}
