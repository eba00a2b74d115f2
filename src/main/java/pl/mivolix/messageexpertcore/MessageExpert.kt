/*
 * Global entry point holding the shared MessageExpertCore, build info and the key names used in
 * push payloads and deep links. reportClick reads a callback URL from a notification click intent
 * and passes it to the action resolver.
 */
package pl.mivolix.messageexpertcore

import android.content.Context
import android.content.Intent
import pl.mivolix.messageexpertcore.domain.service.notification.MessageExpertActionResolver

object MessageExpert {

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var instance: MessageExpertCore

    val info = Info()

    data class Info(
            val version: String = "2.0.18.alpha",
            val buildTime: Long = "1697711574162".toLong()
    )

    fun reportClick(context: Context, intent: Intent) {
        // If the intent has no extras or lacks the key, null is passed on.
        MessageExpertActionResolver.invokeCallbackUrl(context, intent.extras?.getString("ARG_CLICK_CALLBACK_URL"))
    }

    object Extra {
        const val DEEP_LINK = "deepLink"
        const val DEEP_LINK_ARTICLE_PATH = "article"
        const val DEEP_LINK_ARTICLE_ARG_MESSAGE_ID = "messageId"
        const val DEEP_LINK_APP_SCHEMA = "expert://message"
    }

    object Key {
        const val KEY_PUSH_DATA = "pushData"
    }
}
