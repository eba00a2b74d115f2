/*
 * Converts one required navigation argument, the progressBarId string, between a typed object and
 * either a Bundle or a SavedStateHandle under the key "progressBarId". toBundle and
 * toSavedStateHandle write it, and fromBundle and fromSavedStateHandle read it back. Both readers
 * throw IllegalArgumentException when the key is missing or holds null.
 */
package com.cyvenix.app.presentation.pages.progressBar

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProgressBarDetailsArgs(
    val progressBarId: String
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("progressBarId", progressBarId)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("progressBarId", progressBarId)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgressBarDetailsArgs {
            // Sets the bundle's class loader to this class's before any value is read from it.
            bundle.classLoader = ProgressBarDetailsArgs::class.java.classLoader
            val __progressBarId : String?
            if (bundle.containsKey("progressBarId")) {
                __progressBarId = bundle.getString("progressBarId")
                if (__progressBarId == null) {
                    throw IllegalArgumentException("Argument \"progressBarId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"progressBarId\" is missing and does not have an android:defaultValue")
            }
            return ProgressBarDetailsArgs(__progressBarId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProgressBarDetailsArgs {
            val __progressBarId : String?
            if (savedStateHandle.contains("progressBarId")) {
                // Looks the key up in the handle; a stored null is rejected just below, matching
                // the Bundle path.
                __progressBarId = savedStateHandle["progressBarId"]
                if (__progressBarId == null) {
                    throw IllegalArgumentException("Argument \"progressBarId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"progressBarId\" is missing and does not have an android:defaultValue")
            }
            return ProgressBarDetailsArgs(__progressBarId)
        }
    }
}
