/*
 * Converts the login page's optional NavRedirect argument between a typed object and either a
 * navigation Bundle or a SavedStateHandle, always under the key "redirect". The two to-methods
 * write it and the two from-methods read it back. Each side checks at runtime whether NavRedirect
 * is Parcelable or Serializable to pick the storage call.
 */
package com.cyvenix.app.presentation.pages.loginPage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class LoginPageArgs(
    val redirect: NavRedirect? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // NavRedirect is declared Parcelable, so this branch is taken. A null redirect is still
        // stored under the key, and fromBundle later reads that back as null.
        if (Parcelable::class.java.isAssignableFrom(NavRedirect::class.java)) {
            result.putParcelable("redirect", this.redirect as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavRedirect::class.java)) {
            result.putSerializable("redirect", this.redirect as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NavRedirect::class.java)) {
            result.set("redirect", this.redirect as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavRedirect::class.java)) {
            result.set("redirect", this.redirect as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): LoginPageArgs {
            // The bundle's class loader is set before any read so that a parcelled NavRedirect can
            // be rebuilt with the app's own classes.
            bundle.classLoader = LoginPageArgs::class.java.classLoader
            val __redirect : NavRedirect?
            if (bundle.containsKey("redirect")) {
                // This check is always true for a Parcelable NavRedirect, so the exception is
                // unreachable as the type stands.
                if (Parcelable::class.java.isAssignableFrom(NavRedirect::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavRedirect::class.java)) {
                    __redirect = bundle.get("redirect") as NavRedirect?
                } else {
                    throw UnsupportedOperationException(NavRedirect::class.java.name +
                            " must implement Parcelable or Serializable or must be" +
                            " an Enum.")
                }
            } else {
                __redirect = null
            }
            return LoginPageArgs(__redirect)
        }

        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginPageArgs {
            val __redirect : NavRedirect?
            if (savedStateHandle.contains("redirect")) {
                if (Parcelable::class.java.isAssignableFrom(NavRedirect::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavRedirect::class.java)) {
                    __redirect = savedStateHandle.get<NavRedirect?>("redirect")
                } else {
                    throw UnsupportedOperationException(NavRedirect::class.java.name +
                            " must implement Parcelable or Serializable or must be" +
                            " an Enum.")
                }
            } else {
                __redirect = null
            }
            return LoginPageArgs(__redirect)
        }
    }
}
