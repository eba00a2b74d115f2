/*
 * Holds the registration page's one required argument, a UserVerificationData, and moves it in and
 * out of a Bundle or SavedStateHandle under the key "userVerificationData". Writing checks at
 * runtime whether the class is Parcelable or Serializable and stores it through the matching call,
 * and throws if it is neither. Reading accepts only a present, non-null value and otherwise throws
 * IllegalArgumentException, so every instance holds real data. Writers and readers depend on the
 * identical key string.
 */
package com.cyvenix.app.presentation.pages.registrationPage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyvenix.app.models.loyalty.UserVerificationData
import java.io.Serializable

data class RegistrationPageArgs(
  val userVerificationData: UserVerificationData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not the instance, and Parcelable is tried first, so a
    // type implementing both interfaces is stored as a parcelable.
    if (Parcelable::class.java.isAssignableFrom(UserVerificationData::class.java)) {
      result.putParcelable("userVerificationData", this.userVerificationData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserVerificationData::class.java)) {
      result.putSerializable("userVerificationData", this.userVerificationData as
          Serializable)
    } else {
      // Reached only when UserVerificationData implements neither interface; nothing is written in
      // that case.
      throw UnsupportedOperationException(UserVerificationData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UserVerificationData::class.java)) {
      // Uses the same key as toBundle, so fromSavedStateHandle reads it back.
      result.set("userVerificationData", this.userVerificationData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserVerificationData::class.java)) {
      result.set("userVerificationData", this.userVerificationData as Serializable)
    } else {
      throw UnsupportedOperationException(UserVerificationData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegistrationPageArgs {
      // Points the Bundle at this app's class loader so the stored UserVerificationData class can
      // be resolved when the value is read.
      bundle.classLoader = RegistrationPageArgs::class.java.classLoader
      val __userVerificationData : UserVerificationData?
      if (bundle.containsKey("userVerificationData")) {
        if (Parcelable::class.java.isAssignableFrom(UserVerificationData::class.java) ||
            Serializable::class.java.isAssignableFrom(UserVerificationData::class.java)) {
          // The cast is to a nullable type, so an explicitly stored null passes through and is
          // rejected by the check below rather than by the cast.
          __userVerificationData = bundle.get("userVerificationData") as UserVerificationData?
        } else {
          throw UnsupportedOperationException(UserVerificationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value is an error, because the argument is declared non-null.
        if (__userVerificationData == null) {
          throw IllegalArgumentException("Argument \"userVerificationData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so a missing key fails instead of producing empty args.
        throw IllegalArgumentException("Required argument \"userVerificationData\" is missing and does not have an android:defaultValue")
      }
      return RegistrationPageArgs(__userVerificationData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegistrationPageArgs {
      val __userVerificationData : UserVerificationData?
      if (savedStateHandle.contains("userVerificationData")) {
        if (Parcelable::class.java.isAssignableFrom(UserVerificationData::class.java) ||
            Serializable::class.java.isAssignableFrom(UserVerificationData::class.java)) {
          // Reads the value under the same key that toSavedStateHandle writes.
          __userVerificationData = savedStateHandle.get<UserVerificationData?>("userVerificationData")
        } else {
          throw UnsupportedOperationException(UserVerificationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__userVerificationData == null) {
          throw IllegalArgumentException("Argument \"userVerificationData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userVerificationData\" is missing and does not have an android:defaultValue")
      }
      // After the null checks above the value is known non-null, so the constructor receives a
      // non-null argument.
      return RegistrationPageArgs(__userVerificationData)
    }
  }
}
