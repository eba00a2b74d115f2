/*
 * Carries the recipes page's single category argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "category". The instance methods write the value and the
 * companion factories read it back. A missing key falls back to RecipesMenuItems.ALL, so a round
 * trip through either container gives an equal RecipesPageArgs. Both directions choose the storage
 * form at runtime, trying Parcelable first and Serializable second.
 */
package com.cyvenix.app.presentation.pages.recipesPage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class RecipesPageArgs(
    val category: RecipesMenuItems = RecipesMenuItems.ALL
) : NavArgs {
    /**
     * Stores category as a Parcelable when RecipesMenuItems implements Parcelable, otherwise as a
     * Serializable. If it implements neither, the bundle comes back empty and fromBundle then
     * yields ALL.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RecipesMenuItems::class.java)) {
            __result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipesMenuItems::class.java)) {
            __result.putSerializable("category", this.category as Serializable)
        }
        return __result
    }

    /**
     * Uses the same type test and key as toBundle, so fromSavedStateHandle can read back exactly
     * what is written here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RecipesMenuItems::class.java)) {
            __result.set("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipesMenuItems::class.java)) {
            __result.set("category", this.category as Serializable)
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipesPageArgs {
            // Points unparcelling at the app's class loader so a stored RecipesMenuItems can be
            // resolved when it is read.
            bundle.classLoader = RecipesPageArgs::class.java.classLoader
            val __category : RecipesMenuItems
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(RecipesMenuItems::class.java) ||
                        Serializable::class.java.isAssignableFrom(RecipesMenuItems::class.java)) {
                    // A key that is present but holds null is rejected rather than replaced by the
                    // default. Only a missing key falls back to ALL.
                    __category = bundle.get("category") as RecipesMenuItems?
                            ?: throw IllegalArgumentException(
                                    "Argument \"category\" is marked as non-null but was passed a null value.")
                } else {
                    // Reached only when the key exists but RecipesMenuItems implements neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(RecipesMenuItems::class.java.name +
                            " must implement Parcelable or Serializable or must " +
                            "be an Enum.")
                }
            } else {
                __category = RecipesMenuItems.ALL
            }
            return RecipesPageArgs(__category)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipesPageArgs {
            val __category : RecipesMenuItems?
            if (savedStateHandle.contains("category")) {
                if (Parcelable::class.java.isAssignableFrom(RecipesMenuItems::class.java) ||
                        Serializable::class.java.isAssignableFrom(RecipesMenuItems::class.java)) {
                    __category = savedStateHandle.get<RecipesMenuItems?>("category")
                    // Mirrors fromBundle: present-but-null throws, and an absent key takes ALL
                    // below.
                    if (__category == null) {
                        throw IllegalArgumentException("Argument \"category\" is marked as non-null " +
                                "but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(RecipesMenuItems::class.java.name +
                            " must implement Parcelable or Serializable or must " +
                            "be an Enum.")
                }
            } else {
                __category = RecipesMenuItems.ALL
            }
            return RecipesPageArgs(__category)
        }
    }
}
