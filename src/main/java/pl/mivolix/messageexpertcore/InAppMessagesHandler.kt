package pl.mivolix.messageexpertcore

import android.app.Activity
import android.app.Application
import android.os.Bundle
import pl.mivolix.messageexpertcore.presentation.inAppMessage.MessageExpertInAppMessage

/**
 * Asks the panel for an in-app message each time one of the activities named in
 * MeInAppMessagingConfig comes to the front. Without that config no activity is handled, so apps
 * that do not use in-app messages send no request.
 */
internal object InAppMessagesHandler : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        val handlers = MessageExpert.instance.config.inAppMessagingConfig?.handlers ?: return
        if (handlers.any { it == activity.javaClass }) MessageExpertInAppMessage.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
