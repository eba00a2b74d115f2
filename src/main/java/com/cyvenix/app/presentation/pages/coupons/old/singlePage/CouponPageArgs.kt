/*
 * Holds the required Int navigation argument couponId and converts it to and from a Bundle or a
 * SavedStateHandle under the key "couponId". Both readers throw IllegalArgumentException when the
 * key is absent, because no default value exists.
 */
package com.cyvenix.app.presentation.pages.coupons.old.singlePage

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CouponPageArgs(
  val couponId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("couponId", this.couponId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("couponId", this.couponId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CouponPageArgs {
      // Sets the class loader on the bundle before any values are read from it.
      bundle.setClassLoader(CouponPageArgs::class.java.classLoader)
      val __couponId : Int
      if (bundle.containsKey("couponId")) {
        // The value is read only after containsKey succeeds, so a missing key never silently
        // becomes 0.
        __couponId = bundle.getInt("couponId")
      } else {
        throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
      }
      return CouponPageArgs(__couponId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CouponPageArgs {
      val __couponId : Int?
      if (savedStateHandle.contains("couponId")) {
        // A SavedStateHandle can hold null under a present key, so null is rejected separately.
        __couponId = savedStateHandle["couponId"]
        if (__couponId == null) {
          throw IllegalArgumentException("Argument \"couponId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
      }
      // After the null check, __couponId is smart-cast to Int.
      return CouponPageArgs(__couponId)
    }
  }
}
