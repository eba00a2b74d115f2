/*
 * Models a tag made of a category, an optional subcategory and details, a timestamp and an
 * instance ID, and tags are built through the Factory companion. create gives each tag a fresh
 * random UUID and marks it as not a singleton. createSingleton takes the caller's instance ID and
 * marks the tag as a singleton. toString and wildCard join the non-blank segments with
 * TagConstants.SEGMENTS_SEPARATOR.
 */
package pl.mivolix.messageexpertcore.data.model.tag

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

data class Tag(
    val category: String,
    val subcategory: String?,
    val details: String?,
    val time: Long,
    val instanceId: String,
    val singleton: Boolean
) {

    companion object Factory {
        private val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
        fun create(
            category: String,
            subcategory: String? = null,
            details: String? = null,
            time: Long = System.currentTimeMillis()
        ) = Tag(
            category = category,
            subcategory = subcategory,
            details = details,
            time = time,
            instanceId = UUID.randomUUID().toString(),
            singleton = false
        )

        fun createSingleton(
            category: String,
            subcategory: String? = null,
            details: String? = null,
            time: Long = System.currentTimeMillis(),
            instanceId: String
        ) = Tag(
            category = category,
            subcategory = subcategory,
            details = details,
            time = time,
            instanceId = instanceId,
            singleton = true
        )

        /**
         * This one-argument overload forwards to the default-argument create, passing a null
         * subcategory and null details.
         */
        fun create(
            category: String
        ) = create(category = category, subcategory = null, details = null)

        private fun formatTime(time: Long): String = simpleDateFormat.format(Date(time))

    }

    /**
     * For example, category "news" with subcategory "sport" gives "news_sport_*", and a blank or
     * null subcategory gives "news_*". Details and time are never included.
     */
    val wildCard: String
        get() = listOf(
            category.takeIf(String::isNotBlank),
            subcategory?.takeIf(String::isNotBlank)
        ).filterNotNull()
            .joinToString(separator = TagConstants.SEGMENTS_SEPARATOR) {
                it
            } + "${TagConstants.SEGMENTS_SEPARATOR}*"


    /**
     * For example, category "news" with a null subcategory and details "x" gives "news_x_"
     * followed by the day of time formatted as dd-MM-yyyy in the default time zone.
     */
    override fun toString(): String = listOf(
        category.takeIf(String::isNotBlank),
        subcategory?.takeIf(String::isNotBlank),
        details?.takeIf(String::isNotBlank),
        formatTime(time = time)
    ).filterNotNull()
        .joinToString(separator = TagConstants.SEGMENTS_SEPARATOR) {
            it
        }
}
