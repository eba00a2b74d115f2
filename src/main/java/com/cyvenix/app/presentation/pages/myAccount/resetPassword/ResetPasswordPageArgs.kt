/*
 * Carries the reset page's single argument, hash, and converts it to and from a Bundle or a
 * SavedStateHandle under the same key. Reading back requires the key to be present, but its value
 * may be null. A missing key raises IllegalArgumentException, while a key stored with null yields
 * a null hash.
 */
package com.cyvenix.app.presentation.pages.myAccount.resetPassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ResetPasswordPageArgs(val hash: String?) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("hash", this.hash)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("hash", this.hash)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordPageArgs {
            // Sets the class loader before reading so values unparcelled from this bundle resolve
            // against the app's classes.
            bundle.classLoader = ResetPasswordPageArgs::class.java.classLoader
            val __hash : String?
            if (bundle.containsKey("hash")) {
                __hash = bundle.getString("hash")
            } else {
                throw IllegalArgumentException("Required argument \"hash\" is missing and does not have an android:defaultValue")
            }
            return ResetPasswordPageArgs(__hash)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResetPasswordPageArgs {
            val __hash : String?
            if (savedStateHandle.contains("hash")) {
                __hash = savedStateHandle["hash"]
            } else {
                throw IllegalArgumentException("Required argument \"hash\" is missing and does not have an android:defaultValue")
            }
            return ResetPasswordPageArgs(__hash)
        }
    }
}
