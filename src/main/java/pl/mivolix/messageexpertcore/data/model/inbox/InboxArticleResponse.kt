/*
 * Deserializes a JSON reply: "success" becomes status and "data" an InboxArticle; absent keys
 * leave null.
 */
package pl.mivolix.messageexpertcore.data.model.inbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InboxArticleResponse(
    @SerialName("success") val status: Boolean? = null,
    @SerialName("data") val articleData: InboxArticle? = null
)
