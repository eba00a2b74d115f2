/*
 * Holds the page's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "couponId" and "uncertain". couponId is required, and a missing
 * key throws IllegalArgumentException. In a SavedStateHandle, a key holding null also throws.
 * uncertain falls back to false only when its key is absent, so a null stored under that key still
 * throws.
 */
package com.cyvenix.app.presentation.pages.coupons.forcom.singlePage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CouponForcomPageArgs(
  val couponId: Int,
  val uncertain: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("couponId", this.couponId)
    result.putBoolean("uncertain", this.uncertain)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("couponId", this.couponId)
    result.set("uncertain", this.uncertain)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CouponForcomPageArgs {
      // The bundle's class loader is set to this class's loader before any values are read.
      bundle.classLoader = CouponForcomPageArgs::class.java.classLoader
      val __couponId : Int
      if (bundle.containsKey("couponId")) {
        // getInt cannot return null, so only key presence is checked here, unlike the
        // SavedStateHandle path.
        __couponId = bundle.getInt("couponId")
      } else {
        throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
      }
      val __uncertain : Boolean
      if (bundle.containsKey("uncertain")) {
        __uncertain = bundle.getBoolean("uncertain")
      } else {
        __uncertain = false
      }
      return CouponForcomPageArgs(__couponId, __uncertain)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CouponForcomPageArgs {
      val __couponId : Int?
      if (savedStateHandle.contains("couponId")) {
        // The handle holds values of any type, so a key that is present but holds null is rejected
        // separately.
        __couponId = savedStateHandle["couponId"]
        if (__couponId == null) {
          throw IllegalArgumentException("Argument \"couponId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
      }
      val __uncertain : Boolean?
      if (savedStateHandle.contains("uncertain")) {
        __uncertain = savedStateHandle["uncertain"]
        if (__uncertain == null) {
          throw IllegalArgumentException("Argument \"uncertain\" of type boolean does not support null values")
        }
      } else {
        // For example, a handle holding only couponId = 5 yields CouponForcomPageArgs(5, false).
        __uncertain = false
      }
      return CouponForcomPageArgs(__couponId, __uncertain)
    }
  }
}
