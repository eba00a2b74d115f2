/*
 * Android service that receives push payloads and new tokens through start intents and shows them
 * as system notifications. The companion's senders put JSON or a token into an intent whose action
 * is limited to this package. onStartCommand decodes the JSON on a background thread and calls
 * onMessageReceived on the UI thread. That method checks the user's preferences, builds a
 * PendingIntent to the entry activity and calls notify. notify personalizes the text, builds the
 * notification in the background on the channel that matches its sound, and posts it on the UI
 * thread.
 */
package pl.mivolix.messageexpertcore.domain.service.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import kotlin.random.Random
import kotlinx.serialization.decodeFromString
import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.push.MessageExpertNotification
import pl.mivolix.messageexpertcore.data.model.push.PersonalizedMessage
import pl.mivolix.messageexpertcore.domain.push.placeholder.MessageExpertPushPlaceholder
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor
import pl.mivolix.messageexpertcore.domain.util.concurrency.addUiListener
import pl.mivolix.messageexpertcore.domain.util.concurrency.justExecute
import pl.mivolix.messageexpertcore.domain.util.parser

open class MessageExpertMessagingService : Service(), NotificationService {
    /**
     * Start-only service: binding is not supported.
     */
    final override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private val context: Context
        get() = applicationContext

    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // An intent with no action, or with an unknown one, stops the service at once.
            null -> Unit
            ACTION -> {
                val notificationJson = intent?.extras?.getString(ARG_NOTIFICATION_JSON, null)
                if (notificationJson != null) {
                    Executor.onBackground {
                        // Decoding to a nullable type means a JSON null yields no notification and
                        // nothing further happens.
                        parser.decodeFromString<MessageExpertNotification?>(notificationJson)
                            ?.let { notification ->
                                Executor.onUi {
                                    // Back on the UI thread before handing on, so overrides of
                                    // onMessageReceived run on the UI thread.
                                    onMessageReceived(notification)
                                }
                            }
                    }
                }

                // One intent can carry both a notification and a token, and both are handled.
                intent?.extras?.getString(ARG_TOKEN, null)?.run(::onNewToken)
                // A handled event returns without stopSelf, so the service stays started.
                // START_NOT_STICKY means it is not recreated if the system kills it.
                return START_NOT_STICKY
            }
            else -> {
            }
        }
        stopSelf()
        return START_NOT_STICKY
    }

    override fun onMessageReceived(messageExpertNotification: MessageExpertNotification) {
        // The notification is shown only when the loaded preferences are non-null and have
        // notificationsEnabled set to true. Otherwise the message is dropped.
        MessageExpert.instance.preferencesManager.getPreferences().addUiListener {
            if ((it?.notificationsEnabled == true)) {
                performAction(context, messageExpertNotification)
            }
        }
    }

    override fun onNewToken(token: String) {
        // The token argument is not read here. The call starts device registration without retry.
        MessageExpert.instance.registerDeviceWithoutRetry().justExecute()
    }

    private fun performAction(context: Context, messageExpertNotification: MessageExpertNotification) {
        val intent = createIntent(context, messageExpertNotification)
        notify(context, intent, messageExpertNotification)
    }

    private fun notify(context: Context, intent: PendingIntent?, notification: MessageExpertNotification) {
        Executor.onBackground {
            // Title and body get the current push placeholders filled in with the default
            // strategy, and the result is used for all displayed text below.
            val pushPlaceholders = MessageExpertPushPlaceholder.pushPlaceholders.get()
            val message = PersonalizedMessage.personalize(
                notification.title,
                notification.body,
                pushPlaceholders,
                PersonalizedMessage.Strategy.DEFAULT,
            )

            val channel = AppNotificationChannel.resolveAppChannel(notification.sound)
            val builder = NotificationCompat.Builder(context, channel.channelId)
                .setSmallIcon(MessageExpert.instance.config.notificationConfig.notificationIcon)
                .setColor(MessageExpert.instance.config.notificationConfig.notificationTintColor)
                .setContentTitle(message.title)
                .setAutoCancel(true)
                .run {
                    // Each run step returns the builder unchanged when its optional field is
                    // missing, which keeps the chain going.
                    if (intent != null) setContentIntent(intent) else this
                }
                .run {
                    // A blank subtitle such as " " is skipped. The body check below skips only
                    // null or empty text.
                    if (notification.subtitle.isNullOrBlank().not()) {
                        setSubText(notification.subtitle)
                    } else {
                        this
                    }
                }
                .run {
                    if (message.body.isNullOrEmpty().not()) {
                        setContentText(message.body)
                            .setStyle(NotificationCompat.BigTextStyle().bigText(message.body))
                    } else {
                        this
                    }
                }
                .run {
                    val icon = notification.icon
                    if (icon != null) {
                        setLargeIcon(icon)
                    } else {
                        this
                    }
                }
                .run {
                    val image = notification.image
                    if (image != null) {
                        // A builder holds one style, so an image replaces the BigTextStyle set
                        // above. The body moves to the summary text, and the large icon is hidden
                        // in the expanded view.
                        setStyle(
                            NotificationCompat.BigPictureStyle()
                                .bigLargeIcon(null as Bitmap?)
                                .setSummaryText(
                                    message.body,
                                )
                                .bigPicture(image),
                        )
                    } else {
                        this
                    }
                }
                .apply {
                    // -1 is DEFAULT_ALL (sound, vibration, lights). Together with the null sound,
                    // 0 silences devices older than Android O, where channels do not exist.
                    when (channel) {
                        AppNotificationChannel.SOUND_OFF -> {
                            setDefaults(0)
                            setSound(null)
                        }
                        AppNotificationChannel.SOUND_ON -> {
                            setDefaults(-1)
                        }
                    }
                }
                .run {
                    // From Android O the channel must exist before posting. Creating an existing
                    // channel id again does not reset it, so this can run for every notification.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val androidChannel = AppNotificationChannel.createNotificationChannel(channel)

                        notificationManager.createNotificationChannel(androidChannel)

                        setChannelId(channel.channelId)
                    } else {
                        this
                    }
                }
            val notificationObject = builder.build()
            Executor.onUi {
                // The id is the current time in milliseconds truncated to Int, so notifications
                // posted at different milliseconds do not replace each other.
                notificationManager.notify(System.currentTimeMillis().toInt(), notificationObject)
            }
        }
    }

    /**
     * Looked up on every access rather than cached.
     */
    private val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * A click goes straight to the entry activity, which receives the link under "deepLink" and
     * the callback URL under "ARG_CLICK_CALLBACK_URL".
     */
    private fun createIntent(context: Context, notification: MessageExpertNotification): PendingIntent {
        val intent = Intent(context, MessageExpert.instance.config.notificationConfig.entryActivity).apply {
            putExtra("deepLink", notification.deeplink)
            putExtra("ARG_CLICK_CALLBACK_URL", notification.callback)
        }
        // From Android M, FLAG_IMMUTABLE keeps the extras fixed. Earlier versions use ONE_SHOT, so
        // the intent can fire only once.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ONE_SHOT
        }
        // The request code is the time plus a random Int seeded by that time, truncated to Int. A
        // new code on each call keeps every notification's PendingIntent separate, so
        // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras.
        val currentTimeMillis = System.currentTimeMillis()
        return PendingIntent.getActivity(
            context,
            (currentTimeMillis + Random(currentTimeMillis).nextInt()).toInt(),
            intent,
            flag,
        )
    }

    companion object {
        private const val ARG_NOTIFICATION_JSON = "ARG_NOTIFICATION_JSON"
        private const val ARG_TOKEN = "ARG_TOKEN"
        private const val ACTION = "pl.mivolix.messageexpertcore.MESSAGING_EVENT"

        /**
         * setPackage limits the start intent to this app, so only this app's service with the
         * matching action receives it.
         */
        private fun getIntent(context: Context) = Intent(ACTION).apply {
            setPackage(context.packageName)
        }

        /**
         * Any exception from startService, for example a refused start from the background, is
         * swallowed, and the payload is dropped without notice.
         */
        fun sendNotification(context: Context, notificationJson: String?) {
            try {
                val intent = getIntent(context).apply {
                    putExtra(ARG_NOTIFICATION_JSON, notificationJson)
                }
                context.startService(intent)
            } catch (ignored: Exception) {
            }
        }

        /**
         * Like sendNotification but carries a token. A null token is stored as a null extra, which
         * onStartCommand skips.
         */
        fun sendToken(context: Context, token: String?) {
            try {
                val intent = getIntent(context).apply {
                    putExtra(ARG_TOKEN, token)
                }
                context.startService(intent)
            } catch (ignored: Exception) {
            }
        }
    }
}
