/*
 * Carries the single required navigation argument receiptId and converts it to and from a Bundle
 * and a SavedStateHandle, both under the key "receiptId". Both readers throw
 * IllegalArgumentException when the key is absent or maps to null, so a built instance always
 * holds a non-null id.
 */
package com.cyvenix.app.presentation.pages.receipts.receipt

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ReceiptPageArgs(
    val receiptId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("receiptId", this.receiptId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("receiptId", this.receiptId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptPageArgs {
            // Sets the loader the bundle uses when it unparcels, before any value is read.
            bundle.classLoader = ReceiptPageArgs::class.java.classLoader
            val __receiptId : String?
            if (bundle.containsKey("receiptId")) {
                __receiptId = bundle.getString("receiptId")
                if (__receiptId == null) {
                    throw IllegalArgumentException("Argument \"receiptId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue")
            }
            return ReceiptPageArgs(__receiptId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReceiptPageArgs {
            val __receiptId : String?
            if (savedStateHandle.contains("receiptId")) {
                // Reads the value typed as String? and checks it for null below.
                __receiptId = savedStateHandle["receiptId"]
                if (__receiptId == null) {
                    throw IllegalArgumentException("Argument \"receiptId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue")
            }
            return ReceiptPageArgs(__receiptId)
        }
    }
}
