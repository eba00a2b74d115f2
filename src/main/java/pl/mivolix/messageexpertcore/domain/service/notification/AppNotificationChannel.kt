/*
 * Maps a push message's sound name to one of two notification channels and builds the matching
 * Android channel, so that sound-on messages go to a high-importance channel and all others to a
 * silent low-importance one.
 */
package pl.mivolix.messageexpertcore.domain.service.notification

import android.app.NotificationChannel
import android.app.NotificationManager

enum class AppNotificationChannel(
    val channelId: String,
    val channelName: String,
    val importance: Int,
) {
    SOUND_ON("Default channel", "Default App channel", NotificationManager.IMPORTANCE_HIGH),
    SOUND_OFF("Silent channel", "Silent App channel", NotificationManager.IMPORTANCE_LOW),
    ;

    companion object {
        /**
         * Only the exact string "default" selects SOUND_ON. A null, empty or differently cased
         * value such as "Default" falls to SOUND_OFF.
         */
        fun resolveAppChannel(name: String?) = when (name) {
            "default" -> SOUND_ON
            else -> SOUND_OFF
        }

        fun createNotificationChannel(appNotificationChannel: AppNotificationChannel) =
            NotificationChannel(
                appNotificationChannel.channelId,
                appNotificationChannel.channelName,
                appNotificationChannel.importance,
            ).apply {
                when (appNotificationChannel) {
                    SOUND_OFF -> {
                        // With the channel's own sound cleared, notifications on the silent
                        // channel make no sound on Android O and later, whatever the builder sets.
                        setSound(null, null)
                    }
                    SOUND_ON -> {// noop
                    }
                }
            }
    }
}
