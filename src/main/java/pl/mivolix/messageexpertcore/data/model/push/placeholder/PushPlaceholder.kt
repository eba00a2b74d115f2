/*
 * Pairs a placeholder key string with its value in a serializable record, built from an enum entry
 * by the factory overloads.
 */
package pl.mivolix.messageexpertcore.data.model.push.placeholder

import kotlinx.serialization.Serializable

@Serializable
data class PushPlaceholder(
    val key: String,
    val value: String
) {
    companion object Factory{
        fun create(key: AvailablePushPlaceholders, value: PushPlaceholderValue): PushPlaceholder {
            // Takes the wrapped string and passes it to the String overload.
            return create(key, value.value)
        }

        fun create(key: AvailablePushPlaceholders, value: String): PushPlaceholder {
            // Stores the entry's code, not its enum name.
            return PushPlaceholder(key.code, value)
        }
    }
}
