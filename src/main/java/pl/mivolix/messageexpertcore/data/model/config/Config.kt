/*
 * Holds the application-wide SDK settings, and the private constructor means a Config can only be
 * made through the nested Builder. Callers chain setters that each return the same builder, then
 * call build, which checks the required pieces and produces a Config with read-only properties.
 * The app name, notification config and panel connection config are required. Auto retry defaults
 * to on, while the logger and in-app messaging config stay null unless set.
 */
package pl.mivolix.messageexpertcore.data.model.config

import pl.mivolix.messageexpertcore.domain.logger.MessageExpertLogger

class Config private constructor(
    /**
     * name of the application
     */
    val appName: String,

    /**
     * Default set to true
     * If true failed calls are retried automatically
     */
    val autoRetryEnabled: Boolean,

    /**
     * Message Expert logger.
     * It is disabled by default
     */
    val messageExpertLogger: MessageExpertLogger?,

    /*
     * Push notifications configuration
     */
    val notificationConfig: NotificationConfig,

    /**
     * Config responsible for connection between SDK and Message Expert panel
     */
    val panelConnectionConfig: PanelConnectionConfig,

    /**
     * SDK Broadcasts and targeted message configuration
     */
    val inAppMessagingConfig: MeInAppMessagingConfig?
) {
    /**
     * Staging area whose fields start null or at their defaults. Build does not reset them, so one
     * builder can produce several configs.
     */
    class Builder {
        private var appName: String? = null
        private var autoRetryEnabled = true
        private var messageExpertLogger: MessageExpertLogger? = null
        private var notificationConfig: NotificationConfig? = null
        private var panelConnectionConfig: PanelConnectionConfig? = null
        private var inAppMessagingConfig: MeInAppMessagingConfig? = null

        fun setAppName(name: String): Builder {
            this.appName = name
            return this
        }

        fun autoRetryEnabled(enabled: Boolean): Builder {
            this.autoRetryEnabled = enabled
            return this
        }

        /**
         *Disabled by default
         */
        fun setLoggerEnabled(enabled: Boolean, tag: String = "messageExpert"): Builder {
            // Calling this with false after true drops the logger back to null, and the tag is
            // only used when enabled.
            this.messageExpertLogger = if (enabled) MessageExpertLogger(tag) else null
            return this
        }

        fun setNotificationConfig(config: NotificationConfig): Builder {
            this.notificationConfig = config
            return this
        }

        fun setPanelConnectionConfig(config: PanelConnectionConfig): Builder {
            this.panelConnectionConfig = config
            return this
        }

        /**
         * Optional config responsible for handling received messages
         */
        fun setInAppMessagingConfig(config: MeInAppMessagingConfig): Builder {
            this.inAppMessagingConfig = config
            return this
        }

        fun build(): Config {
            // Rejects both a missing name and one made only of whitespace; for example, "  " fails
            // here.
            if (this.appName.isNullOrBlank()) {
                throw RuntimeException("appName cannot be empty")
            }
            val notificationConfig = this.notificationConfig
                ?: throw RuntimeException("notificationConfig must be set")

            val panelConnectionConfig = this.panelConnectionConfig
                ?: throw RuntimeException("panelConnectionConfig must be set")

            // The !! on appName cannot throw, because the blank check above already rejected null.
            return Config(
                appName = appName!!,
                autoRetryEnabled = autoRetryEnabled,
                messageExpertLogger = messageExpertLogger,
                notificationConfig = notificationConfig,
                panelConnectionConfig = panelConnectionConfig,
                inAppMessagingConfig = inAppMessagingConfig
            )
        }
    }
}
