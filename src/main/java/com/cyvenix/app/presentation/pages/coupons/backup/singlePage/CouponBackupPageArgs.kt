/*
 * Holds the one required navigation argument, couponId, and converts it to and from a Bundle or
 * SavedStateHandle under the same "couponId" key. Both readers have no default value and throw
 * IllegalArgumentException when the key is absent.
 */
package com.cyvenix.app.presentation.pages.coupons.backup.singlePage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CouponBackupPageArgs(
    val couponId: Int,
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putInt("couponId", this.couponId)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("couponId", this.couponId)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponBackupPageArgs {
            // The bundle's class loader is set to this class's loader before any of its values are
            // read.
            bundle.classLoader = CouponBackupPageArgs::class.java.classLoader
            val __couponId : Int
            // The key check is needed because getInt returns 0 for a missing key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("couponId")) {
                __couponId = bundle.getInt("couponId")
            } else {
                throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
            }
            return CouponBackupPageArgs(__couponId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CouponBackupPageArgs {
            val __couponId : Int?
            if (savedStateHandle.contains("couponId")) {
                // A SavedStateHandle can hold an explicit null under an existing key, so contains
                // can be true while the value is still null.
                __couponId = savedStateHandle["couponId"]
                if (__couponId == null) {
                    throw IllegalArgumentException("Argument \"couponId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
            }
            return CouponBackupPageArgs(__couponId)
        }
    }
}
