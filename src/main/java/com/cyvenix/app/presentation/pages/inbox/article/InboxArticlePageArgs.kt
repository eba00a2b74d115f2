/*
 * Carries the single required messageId argument for the article page and converts it to and from
 * a Bundle or a SavedStateHandle. Every conversion uses the key "messageId", so writers and
 * readers must agree on that exact key.
 */
package com.cyvenix.app.presentation.pages.inbox.article

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class InboxArticlePageArgs(
    val messageId: Long
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("messageId", this.messageId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["messageId"] = this.messageId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxArticlePageArgs {
            // The class loader is set on the bundle before it is read. A missing key throws
            // instead of using a default, because this argument has none.
            bundle.classLoader = InboxArticlePageArgs::class.java.classLoader
            return if (bundle.containsKey("messageId")) {
                val messageId: Long = bundle.getLong("messageId")
                InboxArticlePageArgs(messageId)
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InboxArticlePageArgs {
            return if (savedStateHandle.contains("messageId")) {
                val messageId: Long? = savedStateHandle["messageId"]
                // The handle can hold null under the key, which a Long argument cannot accept, so
                // that case throws as well.
                if (messageId == null) {
                    throw IllegalArgumentException("Argument \"messageId\" of type long does not support null values")
                }
                InboxArticlePageArgs(messageId)
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
