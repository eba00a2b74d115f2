/*
 * Turns a serialized image URL into a Bitmap by downloading the image synchronously while
 * decoding.
 */
package pl.mivolix.messageexpertcore.domain.util.serializable

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL
import java.net.URLConnection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class UrlToBitmapSerializer : KSerializer<Bitmap?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("bitmap url", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Bitmap?) {
    }

    override fun deserialize(decoder: Decoder): Bitmap? {
        return try {
            // Firebase Performance Monitoring wraps the connection so the request is measured. The
            // download blocks the decoding thread, and decodeStream returns null for data it
            // cannot decode.
            BitmapFactory.decodeStream(
                (FirebasePerfUrlConnection.instrument(URL(decoder.decodeString()).openConnection()) as URLConnection)
                    .inputStream
            )
        } catch (e: Exception) {
            // A malformed URL or an I/O error also yields null, so a null value does not show
            // which step failed.
            null
        }
    }
}
