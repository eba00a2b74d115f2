/*
 * Receiver that turns a notification click into an action. It reads a deep link and a click
 * callback URL from the intent extras and passes both to MessageExpertActionResolver, which posts
 * the callback and starts the resolved activity.
 */
package pl.mivolix.messageexpertcore.domain.service.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

@Deprecated(level = DeprecationLevel.ERROR, message = "This is now used internally by the lib only")
class NotificationClickBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra becomes null, which the resolver handles as no callback or as a plain
        // app launch.
        val deepLink = intent.extras?.getString(ARG_DEEP_LINK)
        val clickCallbackUrl = intent.extras?.getString(ARG_CLICK_CALLBACK_URL)

        MessageExpertActionResolver.resolveAndFire(
            context = context,
            deepLink = deepLink,
            clickCallbackUrl = clickCallbackUrl,
        )
    }

    internal companion object {
        const val ARG_DEEP_LINK = "ARG_DEEP_LINK"
        const val ARG_CLICK_CALLBACK_URL = "ARG_CLICK_CALLBACK_URL"
    }
}
