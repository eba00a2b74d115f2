/*
 * Navigation arguments for the product code page: a non-null array of product codes and a nullable
 * screen type. Both convert to and from a Bundle or a SavedStateHandle under the keys
 * "productCodes" and "screenType". Reading requires both keys to be present. A null value is
 * rejected only for the product codes.
 */
package com.cyvenix.app.presentation.pages.offerList.offerProductCode

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OfferProductCodePageArgs(
  val productCodes: Array<String>,
  val screenType: String?
) : NavArgs {
  /**
   * Writes both keys even when the screen type is null, so fromBundle on the result finds both
   * keys and does not throw.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("productCodes", this.productCodes)
    result.putString("screenType", this.screenType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productCodes", this.productCodes)
    result.set("screenType", this.screenType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OfferProductCodePageArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = OfferProductCodePageArgs::class.java.classLoader
      val __productCodes : Array<String>?
      if (bundle.containsKey("productCodes")) {
        __productCodes = bundle.getStringArray("productCodes")
        // The key can be present but hold null, and that case fails here instead of producing an
        // args object with a null array.
        if (__productCodes == null) {
          throw IllegalArgumentException("Argument \"productCodes\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productCodes\" is missing and does not have an android:defaultValue")
      }
      val __screenType : String?
      if (bundle.containsKey("screenType")) {
        // A stored null is accepted and kept as a null screen type. Only a missing key is an
        // error, so a bundle holding just "productCodes" throws.
        __screenType = bundle.getString("screenType")
      } else {
        throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
      }
      return OfferProductCodePageArgs(__productCodes, __screenType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferProductCodePageArgs {
      val __productCodes : Array<String>?
      if (savedStateHandle.contains("productCodes")) {
        __productCodes = savedStateHandle["productCodes"]
        if (__productCodes == null) {
          throw IllegalArgumentException("Argument \"productCodes\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productCodes\" is missing and does not have an android:defaultValue")
      }
      val __screenType : String?
      if (savedStateHandle.contains("screenType")) {
        __screenType = savedStateHandle["screenType"]
      } else {
        throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
      }
      return OfferProductCodePageArgs(__productCodes, __screenType)
    }
  }
}
