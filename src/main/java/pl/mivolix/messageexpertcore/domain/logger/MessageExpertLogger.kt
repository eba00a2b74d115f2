/*
 * Writes a message between two 100-underscore lines to Android's info log and returns that framed
 * text.
 */
package pl.mivolix.messageexpertcore.domain.logger

import android.util.Log

class MessageExpertLogger(private val tag: String) {

    private val dash = "_".repeat(100)

    fun log(message: String, tag: String? = null): String {
        val text = "$dash\n" +
                "$message\n" +
                "$dash\n"
        Log.i(tag ?: this.tag, text)

        return text
    }
}
