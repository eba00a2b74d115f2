/*
 * Models the JSON body of an inbox response for kotlinx.serialization, with every field nullable
 * and defaulting to null so missing keys decode as null rather than failing.
 */
package pl.mivolix.messageexpertcore.data.model.inbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing or null "messages" key yields null, not an empty list.
 */
@Serializable
data class InboxResponse(
    val messages: List<Message>? = null
) {
    /**
     * Snake_case JSON keys map to camelCase properties, and the nested object arrives under
     * "data".
     */
    @Serializable
    data class Message(
        @SerialName("send_date")
        val sendDate: Long? = null,

        @SerialName("message_id")
        val messageId: Long? = null,

        @SerialName("only_inbox")
        val onlyInbox: Boolean? = null,

        @SerialName("data")
        val details: Details? = null
    ) {
        /**
         * The "message", "image", "icon" and "callback" keys are renamed; the URL fields are plain
         * strings that decoding does not validate.
         */
        @Serializable
        data class Details(
            @SerialName("title")
            val title: String? = null,

            @SerialName("message")
            val body: String? = null,

            @SerialName("subtitle")
            val subtitle: String? = null,

            @SerialName("image")
            val imageUrl: String? = null,

            @SerialName("icon")
            val iconUrl: String? = null,

            @SerialName("deeplink")
            val deepLink: String? = null,

            @SerialName("callback")
            val clickCallbackUrl: String? = null,

            @SerialName("has_article")
            val hasArticle: Boolean? = null
        )
    }
}
