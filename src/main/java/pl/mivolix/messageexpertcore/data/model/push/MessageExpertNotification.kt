/*
 * Holds a push notification's optional fields as a serializable data class, with every field
 * defaulting to null; icon and image are converted through UrlToBitmapSerializer into Bitmap
 * values.
 */
package pl.mivolix.messageexpertcore.data.model.push

import android.graphics.Bitmap
import kotlinx.serialization.Serializable
import pl.mivolix.messageexpertcore.domain.util.serializable.UrlToBitmapSerializer

@Serializable
data class MessageExpertNotification(
    val title: String? = null,
    val subtitle: String? = null,
    val body: String? = null,
    @Serializable(with = UrlToBitmapSerializer::class)
    val icon: Bitmap? = null,
    @Serializable(with = UrlToBitmapSerializer::class)
    val image: Bitmap? = null,
    val sound: String? = null,
    val deeplink: String? = null,
    val callback: String? = null
)
