/*
 * Collects the activity classes that handle in-app messages. The Builder stores them in a set, so
 * adding one class twice keeps a single entry, and build refuses an empty set.
 */
package pl.mivolix.messageexpertcore.data.model.config

import androidx.appcompat.app.AppCompatActivity

class MeInAppMessagingConfig private constructor(
    val handlers: Set<Class<out AppCompatActivity>>
) {
    class Builder {

        private val handlers = mutableSetOf<Class<out AppCompatActivity>>()

        fun addHandler(handler: Class<out AppCompatActivity>): Builder {
            handlers.add(handler)
            return this
        }

        fun build(): MeInAppMessagingConfig {
            if (handlers.isEmpty()) {
                throw RuntimeException("Handlers list is empty")
            }

            return MeInAppMessagingConfig(handlers)
        }
    }
}
