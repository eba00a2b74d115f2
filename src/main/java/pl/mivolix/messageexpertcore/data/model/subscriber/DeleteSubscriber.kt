/*
 * Holds the request body for deleting a subscriber, which is serialized with its registration ID
 * under the JSON key reg_id.
 */
package pl.mivolix.messageexpertcore.data.model.subscriber

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal object DeleteSubscriber {

    @Serializable
    data class Request(
        @SerialName(value = "reg_id")
        val registrationId: String
    )

}
