/*
 * Carries the single required recipe id into RecipePage. It writes the id to, and reads it back
 * from, a Bundle or a SavedStateHandle under the key "recipe".
 */
package com.cyvenix.app.presentation.pages.recipePage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RecipePageArgs(
        val recipe: Long
                         ) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one read by fromBundle and fromSavedStateHandle.
        result.putLong("recipe", this.recipe)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("recipe", this.recipe)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipePageArgs {
            bundle.classLoader = RecipePageArgs::class.java.classLoader
            val __recipe : Long
            // A missing key throws instead of defaulting. A present key always yields a long, e.g.
            // putLong("recipe", 42) gives RecipePageArgs(42).
            if (bundle.containsKey("recipe")) {
                __recipe = bundle.getLong("recipe")
            } else {
                throw IllegalArgumentException("Required argument \"recipe\" is missing and does not have an android:defaultValue")
            }
            return RecipePageArgs(__recipe)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipePageArgs {
            val __recipe : Long?
            if (savedStateHandle.contains("recipe")) {
                __recipe = savedStateHandle["recipe"]
                // Unlike Bundle.getLong, a SavedStateHandle can hold null under a present key, so
                // null is rejected separately from a missing key.
                if (__recipe == null) {
                    throw IllegalArgumentException("Argument \"recipe\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recipe\" is missing and does not have an android:defaultValue")
            }
            return RecipePageArgs(__recipe)
        }
    }
}
