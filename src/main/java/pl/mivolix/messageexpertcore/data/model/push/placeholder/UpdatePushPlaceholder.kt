/*
 * Holds the serializable request body that sends a subscriber's placeholder shortcodes, using
 * snake_case field names.
 */
package pl.mivolix.messageexpertcore.data.model.push.placeholder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object UpdatePushPlaceholder {
    @Serializable
    data class Request(
        @SerialName("subscriber_id") val subscriberId: String,
        @SerialName("shortcodes") val shortcodes: String
    )

}
