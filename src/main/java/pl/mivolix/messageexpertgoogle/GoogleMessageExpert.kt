/*
 * Connects the core messaging library to Firebase Cloud Messaging. The instance fetches and
 * deletes the device's push token. The companion object handles calls that a Firebase messaging
 * service forwards to it. getPushToken runs the blocking token fetch on a background thread and
 * completes a future with a MeResult. The companion hands the message's "pushData" entry to the
 * core service. It forwards a new token only when the active MessageExpert instance is this Google
 * variant.
 */
package pl.mivolix.messageexpertgoogle

import android.app.Application
import android.content.Context

import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.concurrent.TimeUnit

import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.MessageExpertCore
import pl.mivolix.messageexpertcore.data.model.MeResult
import pl.mivolix.messageexpertcore.data.model.config.Config
import pl.mivolix.messageexpertcore.data.model.config.DeviceType
import pl.mivolix.messageexpertcore.domain.service.notification.MessageExpertMessagingService
import pl.mivolix.messageexpertcore.domain.service.notification.MessageExpertNotificationDispatcher
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor

public class GoogleMessageExpert(
    application: Application, config: Config
) : MessageExpertCore(application, config) {
    override val deviceType: DeviceType
        get() = DeviceType.Android.Other

    override fun getPushToken(context: Context): ListenableFuture<MeResult<String>> =
        Executor.createListenableFuture { completer ->
            Executor.onBackground {
                // FirebaseMessaging returns the token as a Task, which is awaited below instead of
                // using a listener.
                val task = FirebaseMessaging.getInstance().token
                // Waits on the background thread for at most 15 seconds
                val result = runCatching {
                    Tasks.await(task, 15, TimeUnit.SECONDS)
                }
                // A thrown exception (failure, timeout after 15 s, interruption) and a null token
                // both become Error. In the null-token case the exception is null.
                val value = result.getOrNull()
                if (value == null) {
                    completer.set(MeResult.Error(exception = result.exceptionOrNull()))
                } else {
                    completer.set(MeResult.Success(value))
                }
            }
        }

    override fun invalidatePushService() {
        val task = FirebaseMessaging.getInstance().deleteToken()
        // Deletion runs asynchronously, so this returns before the token is gone, and a failure is
        // only printed.
        task.addOnSuccessListener { }.addOnFailureListener { it.printStackTrace() }
    }

    @Suppress("unused")
    public companion object : MessageExpertNotificationDispatcher<FirebaseMessagingService, RemoteMessage> {
        override fun isMessageExpertMessage(remoteMessage: RemoteMessage): Boolean {
            return MessageExpertCore.isMessageExpertMessage(remoteMessage.data)
        }

        /**
         * If the data map has no "pushData" key, null is passed on.
         */
        override fun onMessageReceived(service: FirebaseMessagingService, remoteMessage: RemoteMessage) {
            MessageExpertMessagingService.sendNotification(
                service.applicationContext,
                remoteMessage.data["pushData"]
            )
        }

        override fun onNewToken(token: String) {
            val instance = MessageExpert.instance
            // When no instance exists or another MessageExpert type is active, the token is
            // dropped.
            if (instance is GoogleMessageExpert) {
                MessageExpertMessagingService.sendToken(instance.application, token)
            }
        }
    }
}
