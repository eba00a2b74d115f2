/*
 * Describes how pushes are shown and which activities open when the user taps one. Values are
 * gathered through the Builder's chained setters. Build requires the icon, tint color, deep-link
 * handler and entry activity, and it leaves only the enabled-by-default flag optional.
 */
package pl.mivolix.messageexpertcore.data.model.config

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity

class NotificationConfig private constructor(
    /**
     * Activity which will handle launching app when user press on notification
     */
    val deepLinkHandlerActivity: Class<out AppCompatActivity>,

    /**
     * Activity, which will be launch by default for launching app when user press on notification
     */
    val entryActivity: Class<out AppCompatActivity>,

    /**
     * Resource(R.drawable) ID of status bar icon displayed for push
     */
    @DrawableRes
    val notificationIcon: Int,

    /**
     * Notification tint color.
     */
    val notificationTintColor: Int,

    /**
     * Default set by default enable push notifications, false by default.
     */
    val enabledByDefault: Boolean
) {

    class Builder {

        private var deepLinkHandlerActivity: Class<out AppCompatActivity>? = null
        private var entryActivity: Class<out AppCompatActivity>? = null
        /**
         * These are nullable so build can tell an unset value apart from any int that was actually
         * set.
         */
        private var notificationIcon: Int? = null
        private var notificationTintColor: Int? = null
        /**
         * Unlike the other fields this one has a default of false, so build never rejects it.
         */
        private var enableByDefault: Boolean = false

        fun setDeepLinkHandlerActivity(deepLinkHandlerActivity: Class<out AppCompatActivity>): Builder {
            this.deepLinkHandlerActivity = deepLinkHandlerActivity
            return this
        }

        fun setEntryActivity(entryActivity: Class<out AppCompatActivity>): Builder {
            this.entryActivity = entryActivity
            return this
        }

        fun setNotificationIcon(@DrawableRes icon: Int): Builder {
            this.notificationIcon = icon
            return this
        }

        /**
         * Expects an already resolved color int, not a color resource id, and stores it as given.
         */
        fun setNotificationTintColor(@ColorInt color: Int): Builder {
            this.notificationTintColor = color
            return this
        }

        fun setEnabledByDefault(enabled: Boolean): Builder {
            this.enableByDefault = enabled
            return this
        }

        fun build(): NotificationConfig {
            // The checks run in this order, so if several values are missing, the exception names
            // only the first one, starting with the icon.
            val notificationIcon = this.notificationIcon ?: throw RuntimeException("notificationIcon must be set")
            val notificationTintColor = this.notificationTintColor ?: throw RuntimeException("notificationTintColor must be set")
            val deepLinkHandlerActivity = this.deepLinkHandlerActivity ?: throw RuntimeException("deepLinkHandlerActivity must be set")
            val entryActivity = this.entryActivity ?: throw RuntimeException("entryActivity must be set")

            // The builder field enableByDefault is passed into the enabledByDefault property here.
            return NotificationConfig(
                deepLinkHandlerActivity = deepLinkHandlerActivity,
                entryActivity = entryActivity,
                notificationIcon = notificationIcon,
                notificationTintColor = notificationTintColor,
                enabledByDefault = enableByDefault
            )
        }
    }
}
