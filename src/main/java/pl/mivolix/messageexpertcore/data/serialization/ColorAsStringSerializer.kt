/*
 * Converts MeColor to and from a JSON string, reading hex with or without a leading '#' and
 * writing six-digit hex with no '#'.
 */
package pl.mivolix.messageexpertcore.data.serialization

import android.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import pl.mivolix.messageexpertcore.data.model.MeColor

internal object ColorAsStringSerializer : KSerializer<MeColor> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): MeColor {
        val hex: String = decoder.decodeString()
        // Only digits and a–f count as bare hex, so "ff0000" becomes "#ff0000", while "#ff0000"
        // passes to parseColor unchanged.
        val isBareHex = hex.isNotEmpty() && hex.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }
        val color = Color.parseColor(if (isBareHex) "#$hex" else hex)
        return MeColor(color)
    }

    override fun serialize(encoder: Encoder, value: MeColor) {
        // For rgb 0xFF00, toString gives "ff00", and padStart turns it into "00ff00".
        val colorIntHex: String = value.rgb.toString(radix = 16)
        encoder.encodeString(value = colorIntHex.padStart(length = 6, padChar = '0'))
    }
}
