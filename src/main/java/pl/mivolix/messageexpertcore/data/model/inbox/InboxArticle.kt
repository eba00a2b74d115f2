/*
 * Holds one inbox article decoded with kotlinx.serialization. SerialName maps the snake_case JSON
 * keys onto these fields. Every field defaults to null, so keys missing from the JSON still
 * decode.
 */
package pl.mivolix.messageexpertcore.data.model.inbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InboxArticle(
    val title: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("article_content") val articleContent: String? = null,
    @SerialName("button_label") val buttonLabel: String? = null,
    @SerialName("link_address") val linkUrl: String? = null,
    @SerialName("send_date") val sendDateSeconds: Long? = null,
)
