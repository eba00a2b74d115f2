/*
 * Turns a notification click into an activity launch. If there is a click callback URL, it is
 * posted in the background, and a failed post is handed to a retry worker. The deep link is then
 * classified and wrapped in an Intent, which is started. resolveAndFire starts the callback before
 * resolving and does not wait for its result, so the launch never depends on the network call.
 */
package pl.mivolix.messageexpertcore.domain.service.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.annotation.VisibleForTesting
import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.domain.MessageExpertServiceLocator
import pl.mivolix.messageexpertcore.domain.rest.model.HttpCallResult
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor
import pl.mivolix.messageexpertcore.domain.work.CallbackUrlWorker

object MessageExpertActionResolver {

    fun resolveAndFire(context: Context, deepLink: String?, clickCallbackUrl: String?) {
        invokeCallbackUrl(context, clickCallbackUrl)
        val action = resolve(context, deepLink)
        context.startActivity(action.intent)
    }

    fun invokeCallbackUrl(context: Context, clickCallbackUrl: String?) {
        clickCallbackUrl?.run {
            Executor.onBackground {
                // Any result other than Success passes the URL to the worker so the callback is
                // retried later.
                when (MessageExpertServiceLocator.restApi.post(clickCallbackUrl)) {
                    is HttpCallResult.Success -> Unit
                    else -> {
                        enqueueCallbackUrl(context, this)
                    }
                }
            }
        }
    }

    @VisibleForTesting
    internal fun enqueueCallbackUrl(context: Context, clickCallbackUrl: String?) {
        CallbackUrlWorker.run(context, clickCallbackUrl, clickCallbackUrl)
    }

    fun resolve(context: Context, deepLink: String?): Action {
        val type = resolveActionType(deepLink)
        val intent = when (type){
            ActionType.DEEP_LINK -> {
                val intent = Intent(context, MessageExpert.instance.config.notificationConfig.deepLinkHandlerActivity)
                intent.putExtra("deepLink", deepLink)
                intent
            }
            ActionType.BROWSER_URL -> {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(deepLink)
                }
            }
            ActionType.LAUNCH_APP -> {
                Intent(context, MessageExpert.instance.config.notificationConfig.entryActivity)
            }
        }.apply {
            // These flags and ACTION_VIEW are set on whichever intent was built. NEW_TASK is
            // needed because the caller may start the intent from a receiver rather than an
            // activity, and CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            action = Intent.ACTION_VIEW
        }
        return Action(
            type = type,
            deepLink = deepLink,
            intent = intent,
        )
    }

    private fun resolveActionType(deepLink: String?): ActionType = when {
        deepLink?.run(URLUtil::isHttpsUrl) == true -> ActionType.BROWSER_URL
        deepLink != null -> ActionType.DEEP_LINK
        else -> ActionType.LAUNCH_APP
    }

    /**
     * Result of resolve, keeping the chosen type and the source link next to the intent to be
     * started.
     */
    data class Action(
        val type: ActionType,
        val deepLink: String?,
        val intent: Intent
    )

    enum class ActionType {
        DEEP_LINK,
        BROWSER_URL,
        LAUNCH_APP,
    }
}
