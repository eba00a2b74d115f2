/*
 * Builds the JSON body that registers a device's push token under a subscriber key. Factory.create
 * is the only way to build a Request, and it reads app, device and panel settings from
 * MessageExpert.instance, so that instance must be ready before the call.
 */
package pl.mivolix.messageexpertcore.data.model.subscriber

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.domain.util.DeviceUtils
import pl.mivolix.messageexpertcore.domain.util.parser

internal object RegisterDevice {

    /**
     * The private constructor makes Factory the only builder, and SerialName sets the wire keys:
     * the push token goes out as "reg_id" and the subscriber id as "key".
     */
    @Serializable
    data class Request private constructor(
        @SerialName("app_version")
        val appVersion: String,
        @SerialName("device_type")
        val deviceType: Int,
        @SerialName("key")
        val subscriberId: String?,
        @SerialName("language")
        val language: String?,
        @SerialName("reg_id")
        val reqId: String,
        @SerialName("time_zone")
        val timeZone: String,
        @SerialName("test_user")
        val testUser: Int,
        @SerialName("data")
        @Deprecated("Do not send placeholders in this request")
        val pushPlaceholders: String = "",
        @SerialName("tags_to_delete")
        @Deprecated("Do not send tags to delete in this request")
        val tagsToDelete: List<String> = emptyList(),
        @SerialName("tags")
        @Deprecated("Do not send tags in this request")
        val tags: List<String>,
    ) {

        object Factory {

            /**
             * The Suppress covers passing the deprecated pushPlaceholders and tags, while
             * tagsToDelete keeps its empty default.
             */
            @Suppress("DEPRECATION")
            fun create(pushToken: String, subscriberId: String): Request {
                // The boolean test flag is sent as a number, so isTestUser true gives
                // "test_user":1. The placeholders are encoded to a string first, so "data" carries
                // escaped JSON text rather than a nested object.
                return Request(
                    appVersion = MessageExpert.instance.config.appName,
                    deviceType = MessageExpert.instance.deviceType.id,
                    subscriberId = subscriberId,
                    language = DeviceUtils.getDeviceLanguage(),
                    reqId = pushToken,
                    timeZone = DeviceUtils.getTimeZoneId(),
                    testUser = if (MessageExpert.instance.config.panelConnectionConfig.isTestUser) 1 else 0,
                    pushPlaceholders = parser.encodeToString(PushPlaceholders(emptyList())),
                    tags = MessageExpert.instance.config.panelConnectionConfig.tags
                )
            }

            /**
             * One shortcode entry, written as {"shortcode": code, "value": value}.
             */
            @Serializable
            private data class ApiPushPlaceholder(
                @SerialName("shortcode")
                val code: String,
                @SerialName("value")
                val value: String,
            )

            /**
             * The empty list given in create equals the default, so whether "shortcodes" shows up
             * in the text depends on parser's encodeDefaults setting.
             */
            @Serializable
            private class PushPlaceholders(
                @SerialName("shortcodes")
                val placeholders: List<ApiPushPlaceholder> = emptyList()
            )
        }
    }
}
