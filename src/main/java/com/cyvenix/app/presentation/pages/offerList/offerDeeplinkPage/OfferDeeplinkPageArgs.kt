/*
 * Holds the single required productId navigation argument and converts it to and from a Bundle and
 * a SavedStateHandle under the key "productId". Both factory methods throw
 * IllegalArgumentException when the key is absent or its value is null. As a result, every
 * instance they create carries a non-null productId.
 */
package com.cyvenix.app.presentation.pages.offerList.offerDeeplinkPage

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OfferDeeplinkPageArgs(
  val productId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productId", this.productId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productId", this.productId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OfferDeeplinkPageArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = OfferDeeplinkPageArgs::class.java.classLoader
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      return OfferDeeplinkPageArgs(__productId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferDeeplinkPageArgs {
      val __productId : String?
      if (savedStateHandle.contains("productId")) {
        // The value is read through the handle's generic get and checked for null before use.
        __productId = savedStateHandle["productId"]
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      return OfferDeeplinkPageArgs(__productId)
    }
  }
}
