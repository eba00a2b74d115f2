/*
 * Carries the single required newspaper id between navigation and SelectNewspaperFragment, storing
 * it in a Bundle or a SavedStateHandle under the key "newspaper". The write methods always store
 * the value. The read methods throw IllegalArgumentException when the key is absent instead of
 * falling back to a default.
 */
package com.cyvenix.app.presentation.pages.selectNewspaper

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectNewspaperFragmentArgs(
        val newspaper: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("newspaper", this.newspaper)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("newspaper", this.newspaper)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectNewspaperFragmentArgs {
            bundle.setClassLoader(SelectNewspaperFragmentArgs::class.java.classLoader)
            val __newspaper : Long
            if (bundle.containsKey("newspaper")) {
                __newspaper = bundle.getLong("newspaper")
            } else {
                throw IllegalArgumentException("Required argument \"newspaper\" is missing and does not have an android:defaultValue")
            }
            return SelectNewspaperFragmentArgs(__newspaper)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectNewspaperFragmentArgs {
            val __newspaper : Long?
            if (savedStateHandle.contains("newspaper")) {
                // A SavedStateHandle can hold null under a key that is present, so null is
                // rejected separately from a missing key, because the field is a non-null Long.
                __newspaper = savedStateHandle["newspaper"]
                if (__newspaper == null) {
                    throw IllegalArgumentException("Argument \"newspaper\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newspaper\" is missing and does not have an android:defaultValue")
            }
            return SelectNewspaperFragmentArgs(__newspaper)
        }
    }
}
