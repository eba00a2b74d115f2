/*
 * Holds the single required imageId argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "imageId". Both readers reject a missing key or a null
 * value with IllegalArgumentException, so a built instance always has a non-null imageId.
 */
package com.cyvenix.app.presentation.pages.newspapersZoomPage

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewspaperZoomPageArgs(
        val imageId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imageId", this.imageId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("imageId", this.imageId)
        return result
    }

    companion object {
        /**
         * Static on the JVM because navArgs finds fromBundle by reflection.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewspaperZoomPageArgs {
            // Set before reading so the bundle unparcels its contents with this class's class
            // loader.
            bundle.classLoader = NewspaperZoomPageArgs::class.java.classLoader
            val __imageId : String?
            if (bundle.containsKey("imageId")) {
                __imageId = bundle.getString("imageId")
                if (__imageId == null) {
                    throw IllegalArgumentException("Argument \"imageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue")
            }
            return NewspaperZoomPageArgs(__imageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NewspaperZoomPageArgs {
            val __imageId : String?
            if (savedStateHandle.contains("imageId")) {
                // Unlike fromBundle, no class loader is set here; a key that is present but holds
                // null still throws.
                __imageId = savedStateHandle["imageId"]
                if (__imageId == null) {
                    throw IllegalArgumentException("Argument \"imageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue")
            }
            return NewspaperZoomPageArgs(__imageId)
        }
    }
}
