/*
 * Fetches this device's in-app message and shows it as a dialog. show loads the message and picks
 * a dialog on a background thread, then on the UI thread dismisses any dialog under the same tag
 * before showing the new one. Messages whose shown callback already has queued work are skipped,
 * and HTML templates use a web dialog.
 */
package pl.mivolix.messageexpertcore.presentation.inAppMessage

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.inAppMessage.InAppMessageResponse
import pl.mivolix.messageexpertcore.domain.MessageExpertServiceLocator
import pl.mivolix.messageexpertcore.domain.util.PreferencesManager
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor
import pl.mivolix.messageexpertcore.domain.work.CallbackUrlWorker
import pl.mivolix.messageexpertcore.presentation.inAppMessage.html.InAppWebMessageDialog

object MessageExpertInAppMessage {

    private const val TAG = "me_in_app_message_dialog_tag"

    /**
     * Returns null when no push token is stored or the response carries no message; both cases are
     * logged.
     */
    private fun getInAppMessage(): InAppMessageResponse.Message? {
        val regId = (MessageExpert.instance.preferencesManager.getPreferences().get() as PreferencesManager.Preferences).pushToken
        if (regId == null) {
            MessageExpert.instance.config.messageExpertLogger?.log("getInAppMessage -> regId is NULL")
            return null
        }
        val call = MessageExpertServiceLocator.restApi.getInAppMsg(regId)
        // A null body or one of another type yields null rather than an exception.
        val response = call.response.body as? InAppMessageResponse
        val message = response?.message

        if (message == null) {
            MessageExpert.instance.config.messageExpertLogger?.log("getInAppMessage -> message is null")
            MessageExpert.instance.config.messageExpertLogger?.log("getInAppMessage -> message is null because of: $call")
        } else {
            MessageExpert.instance.config.messageExpertLogger?.log("getInAppMessage -> message: $message")
        }

        return message
    }

    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity, tag: String = TAG) {
        Executor.onBackground {
            // Network work happens here, off the UI thread; with no dialog nothing is posted.
            val dialog = getDialog() ?: return@onBackground
            Executor.onUi {
            try {
                // The activity may have finished while the message was loading, so its state is
                // checked again on the UI thread.
                if (activity.isFinishing) return@onUi
                // Only AppCompatActivity offers a support fragment manager; other activities get
                // no dialog.
                val fragmentManager = (activity as? AppCompatActivity)?.supportFragmentManager ?: return@onUi
                if (fragmentManager.isDestroyed) return@onUi
                // Dismissing first keeps one dialog per tag.
                hide(fragmentManager, tag)
                dialog.show(fragmentManager, tag)
            } catch (e: Exception) {
                MessageExpert.instance.config.messageExpertLogger?.log(e.message ?: "InAppDialog cannot be shown ($e)", tag)
            }}
        }
    }

    @JvmStatic
    @JvmOverloads
    fun hide(fragmentManager: FragmentManager, tag: String = TAG) {
        (fragmentManager.findFragmentByTag(tag) as? DialogFragment)?.let { fragment ->
            fragment.dismissAllowingStateLoss()
        }
    }

    @JvmStatic
    private fun getDialog() : DialogFragment? {
        val message = getInAppMessage() ?: return null
        // A message without a shown callback URL is never displayed, since that URL is the key for
        // the duplicate check.
        val callbackDialogShownUrl = message.callbackDialogShown ?: return null
        val hasWork = CallbackUrlWorker.hasWork(MessageExpert.instance.application, callbackDialogShownUrl)
        if (hasWork) {
            MessageExpert.instance.config.messageExpertLogger?.log("In app message: $message already shown")
            return null
        }

        // An HTML template with inline html or a url is shown in a web dialog
        val url = message.data?.httpTemplate
        return if (url?.html.isNullOrEmpty().not() || url?.url.isNullOrEmpty().not()) {
            InAppWebMessageDialog.newInstance(message)
        } else {
            InAppMessageDialog.newInstance(message)
        }
    }
}
