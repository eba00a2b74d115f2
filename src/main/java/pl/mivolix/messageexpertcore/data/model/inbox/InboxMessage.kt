/*
 * Holds one inbox message: only id and time are required, while every text, URL and flag field may
 * be null.
 */
package pl.mivolix.messageexpertcore.data.model.inbox

data class InboxMessage(
    val id: Long,
    val title: String?,
    val body: String?,
    val subtitle: String?,
    val time: Long,
    val imageUrl: String?,
    val iconUrl: String?,
    val deepLink: String?,
    val clickCallbackUrl: String?,
    val onlyInbox: Boolean?,
    val hasArticle: Boolean?
)
