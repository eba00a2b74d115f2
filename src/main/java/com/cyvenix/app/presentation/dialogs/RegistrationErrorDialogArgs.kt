/*
 * Holds the navigation arguments for the registration error dialog and converts them to and from a
 * Bundle or a SavedStateHandle. Writing and reading use the same two keys, errorText and
 * showLoginButton, so the keys must stay in step. errorText is required and must not be null,
 * while showLoginButton defaults to true when it is absent.
 */
package com.cyvenix.app.presentation.dialogs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RegistrationErrorDialogArgs(
  val errorText: String,
  val showLoginButton: Boolean = true
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("errorText", this.errorText)
    result.putBoolean("showLoginButton", this.showLoginButton)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("errorText", this.errorText)
    result.set("showLoginButton", this.showLoginButton)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegistrationErrorDialogArgs {
      // The class loader is set on the bundle before any values are read from it.
      bundle.setClassLoader(RegistrationErrorDialogArgs::class.java.classLoader)
      val __errorText : String?
      if (bundle.containsKey("errorText")) {
        __errorText = bundle.getString("errorText")
        if (__errorText == null) {
          throw IllegalArgumentException("Argument \"errorText\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing errorText fails with this exception instead of falling back to a default
        // value.
        throw IllegalArgumentException("Required argument \"errorText\" is missing and does not have an android:defaultValue")
      }
      val __showLoginButton : Boolean
      if (bundle.containsKey("showLoginButton")) {
        // getBoolean cannot return null, so there is no null check here, unlike in
        // fromSavedStateHandle.
        __showLoginButton = bundle.getBoolean("showLoginButton")
      } else {
        __showLoginButton = true
      }
      return RegistrationErrorDialogArgs(__errorText, __showLoginButton)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegistrationErrorDialogArgs {
      val __errorText : String?
      if (savedStateHandle.contains("errorText")) {
        // SavedStateHandle stores values as nullable objects, so a stored null has to be rejected
        // explicitly.
        __errorText = savedStateHandle["errorText"]
        if (__errorText == null) {
          throw IllegalArgumentException("Argument \"errorText\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorText\" is missing and does not have an android:defaultValue")
      }
      val __showLoginButton : Boolean?
      if (savedStateHandle.contains("showLoginButton")) {
        __showLoginButton = savedStateHandle["showLoginButton"]
        if (__showLoginButton == null) {
          // A key that is present but holds null is an error; only an absent key falls back to
          // true.
          throw IllegalArgumentException("Argument \"showLoginButton\" of type boolean does not support null values")
        }
      } else {
        // This matches both the constructor default and fromBundle, so the three paths agree when
        // the key is absent.
        __showLoginButton = true
      }
      return RegistrationErrorDialogArgs(__errorText, __showLoginButton)
    }
  }
}
