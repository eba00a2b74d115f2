/*
 * Replaces {key} placeholders in a push title and body with the given values, then either strips
 * leftover placeholders (DEFAULT) or keeps them (SHOW_UNKNOWN), returning both texts as a Message.
 */
package pl.mivolix.messageexpertcore.data.model.push

import pl.mivolix.messageexpertcore.data.model.push.placeholder.PushPlaceholder

internal object PersonalizedMessage {
    enum class Strategy {
        DEFAULT,
        SHOW_UNKNOWN,
    }

    fun personalize(
        title: String?,
        body: String?,
        placeholders: List<PushPlaceholder>,
        strategy: Strategy
    ): Message {
        // Matches a leftover token such as {name}, so under DEFAULT "Hi {name}!" becomes "Hi !".
        val unknownPlaceholderPatternRegex = Regex("(\\{\\w+\\})")

        var personalizedTitle = title
        var personalizedBody = body

        // Replacements run in list order on already-replaced text, so a value containing {other}
        // is itself filled by a later entry; a null title or body stays null.
        placeholders.forEach {
            personalizedTitle = personalizedTitle?.replace("{${it.key}}", it.value)
            personalizedBody = personalizedBody?.replace("{${it.key}}", it.value)
        }

        when (strategy) {
            Strategy.DEFAULT -> {
                personalizedTitle = personalizedTitle?.replace(unknownPlaceholderPatternRegex, "")
                personalizedBody = personalizedBody?.replace(unknownPlaceholderPatternRegex, "")
            }

            Strategy.SHOW_UNKNOWN -> {
                // do nothing, show unknown placeholders
            }
        }

        return Message(
            title = personalizedTitle,
            body = personalizedBody,
        )
    }

    data class Message(
        val title: String?,
        val body: String?,
    )
}
