/*
 * Defines the serializable request body carrying a subscriber's id, its tags and an optional list
 * of tags to delete.
 */
package pl.mivolix.messageexpertcore.data.model.tag

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object UpdatesTag {
    @Serializable
    internal data class Request(
        @SerialName("subscriber_id")
        val subscriberId: String,
        val tags: List<String>,
        @SerialName("tags_to_delete")
        val tagsToRemove: List<String>? = null,
    )
}
