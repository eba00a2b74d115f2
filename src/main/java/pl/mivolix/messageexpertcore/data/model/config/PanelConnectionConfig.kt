/*
 * Holds the settings for connecting to the panel, built through a fluent builder that requires
 * url, appSecret and appId before it will create an instance. The tag list and the token are
 * computed anew on every read and are not stored. Every tag list ends with a first-launch tag
 * built from appId. Every token comes from the current clock and the secret.
 */
package pl.mivolix.messageexpertcore.data.model.config

import android.util.Base64
import java.security.MessageDigest
import pl.mivolix.messageexpertcore.data.model.tag.Tag

class PanelConnectionConfig private constructor(
    val url: String,
    internal val appSecret: String,
    val appId: String,
    val isTestUser: Boolean,
    private val initialTags: List<String>,
    val logNetworkTraffic: Boolean,
    val logNetworkTrafficTag: String
) {

    class Builder {
        private var url: String? = null
        private var appSecret: String? = null
        private var appId: String? = null
        /**
         * setTags replaces this whole list, so any addTag calls made before setTags are discarded.
         * Calls made after it append.
         */
        private var initialTags: MutableList<String> = mutableListOf()
        private var logNetworkTraffic: Boolean = false
        private var logNetworkTrafficTag: String = "okhttp"
        private var isTestUser: Boolean = false

        fun setUrl(url: String): Builder {
            this.url = url
            return this
        }

        fun setAppSecret(appSecret: String): Builder {
            this.appSecret = appSecret
            return this
        }

        fun setAppId(appId: String): Builder {
            this.appId = appId
            return this
        }

        fun setTags(tags: List<Tag>): Builder {
            this.initialTags = tags.map { it.toString() }.toMutableList()
            return this
        }

        fun addTag(tag: Tag): Builder {
            this.initialTags.add(tag.toString())
            return this
        }

        /**
         * Logging state and its tag are always set together. When this is never called, logging
         * stays off and the tag keeps its default.
         */
        fun setLogNetworkTraffic(
            logNetworkTraffic: Boolean,
            tag: String
        ): Builder {
            this.logNetworkTraffic = logNetworkTraffic
            this.logNetworkTrafficTag = tag
            return this
        }

        fun isTestUser(isTestUser: Boolean): Builder {
            this.isTestUser = isTestUser
            return this
        }

        /**
         * The first missing field, checked in the order url, appSecret, appId, throws Exception
         * with its message. initialTags is copied, so builder calls made after build do not change
         * the result.
         */
        @Throws(RuntimeException::class)
        fun build(): PanelConnectionConfig {
            return PanelConnectionConfig(
                url?: throw Exception("url must be set"),
                appSecret?: throw Exception("appSecret must be set"),
                appId?: throw Exception("appId must be set"),
                isTestUser,
                initialTags.toList(),
                logNetworkTraffic,
                logNetworkTrafficTag
            )
        }
    }

    private val firstLaunchTag: String
        get() = Tag.Factory.create("FirstLaunch", appId).toString()

    /**
     * For example, initialTags ["a"] yields ["a", firstLaunchTag]. The first-launch tag is always
     * appended last.
     */
    val tags: List<String>
        get() = initialTags + firstLaunchTag

    /**
     * Each read produces a new token, so two reads made in different seconds return different
     * values.
     */
    val token: String
        get() = generateToken(appSecret)

    companion object {
        // Token format: base64("<unix seconds>.<md5 hex of seconds + secret>")
        private fun generateToken(appSecret: String): String {
            val time = System.currentTimeMillis() / 1000
            // For example, at time 100 the string is "100." followed by the MD5 of "100" joined to
            // the secret. That string is then Base64-encoded on a single line.
            val tokenString = "$time.${md5("$time$appSecret")}"
            val encoded =
                Base64.encodeToString(tokenString.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            return encoded
        }

        private fun md5(input: String): String? {
            return try {
                val bytes = MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
                // Each byte becomes two lowercase hex digits, and negative bytes are read as
                // unsigned (-1 becomes "ff"). The result is 32 characters.
                bytes.joinToString("") { "%02x".format(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
