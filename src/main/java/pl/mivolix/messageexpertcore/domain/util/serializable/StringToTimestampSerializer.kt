/*
 * Maps epoch milliseconds to and from "yyyy-MM-dd HH:mm:ss" text in the device's default locale
 * and time zone.
 */
package pl.mivolix.messageexpertcore.domain.util.serializable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class StringToTimestampSerializer : KSerializer<Long> {

    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override val descriptor = PrimitiveSerialDescriptor("date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Long) {
        // -1 marks a missing date and is not written
        if (value == -1L) return
        // Milliseconds are dropped, so a value of 1500 reads back as 1000 when decoded under the
        // same time zone.
        val date = Date(value)
        val toString = sdf.format(date)
        encoder.encodeString(toString)
    }

    override fun deserialize(decoder: Decoder): Long {
        // Text that does not match the pattern makes parse throw a ParseException rather than
        // return -1.
        val date = sdf.parse(decoder.decodeString())
        return date?.time ?: -1L
    }
}
