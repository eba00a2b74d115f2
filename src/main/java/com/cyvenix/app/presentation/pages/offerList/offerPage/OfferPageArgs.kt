/*
 * Carries the single required argument of the offer page and moves it into and out of a Bundle or
 * a SavedStateHandle under the key "offerProduct". Every write and read decides at run time
 * between Parcelable and Serializable by checking OfferProduct's class, and throws
 * UnsupportedOperationException if it is neither. The readers also throw IllegalArgumentException
 * when the key is absent or holds null, so a built instance always holds a non-null product.
 * Writers and readers must use the same key string for a round trip to work.
 */
package com.cyvenix.app.presentation.pages.offerList.offerPage

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.cyvenix.app.models.offer.OfferProduct

import java.io.Serializable

data class OfferPageArgs(
    val offerProduct: OfferProduct
) : NavArgs {
    /**
     * Each cast sits behind an isAssignableFrom check for the same interface, so the branch taken
     * matches OfferProduct's real type. The suppression only silences the static warning.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OfferProduct::class.java)) {
            result.putParcelable("offerProduct", this.offerProduct as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OfferProduct::class.java)) {
            result.putSerializable("offerProduct", this.offerProduct as Serializable)
        } else {
            throw UnsupportedOperationException(OfferProduct::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OfferProduct::class.java)) {
            result.set("offerProduct", this.offerProduct as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OfferProduct::class.java)) {
            result.set("offerProduct", this.offerProduct as Serializable)
        } else {
            throw UnsupportedOperationException(OfferProduct::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): OfferPageArgs {
            // Setting the class loader lets the Bundle unmarshal OfferProduct from the app's own
            // classes when it reads the stored value.
            bundle.classLoader = OfferPageArgs::class.java.classLoader
            // The missing-key check runs before the type check, so an empty bundle always fails
            // with IllegalArgumentException.
            if (!bundle.containsKey("offerProduct")) {
                throw IllegalArgumentException("Required argument \"offerProduct\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(OfferProduct::class.java) &&
                    !Serializable::class.java.isAssignableFrom(OfferProduct::class.java)) {
                throw UnsupportedOperationException(OfferProduct::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Bundle.get is deprecated, hence the suppression. A null from get is caught by the
            // explicit check below rather than by the cast.
            @Suppress("UNCHECKED_CAST")
            val offerProduct = bundle.get("offerProduct") as OfferProduct?
            if (offerProduct == null) {
                throw IllegalArgumentException("Argument \"offerProduct\" is marked as non-null but was passed a null value.")
            }
            return OfferPageArgs(offerProduct)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferPageArgs {
            // Mirrors fromBundle in the same order: key present, type supported, value non-null.
            if (!savedStateHandle.contains("offerProduct")) {
                throw IllegalArgumentException("Required argument \"offerProduct\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(OfferProduct::class.java) &&
                    !Serializable::class.java.isAssignableFrom(OfferProduct::class.java)) {
                throw UnsupportedOperationException(OfferProduct::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val offerProduct = savedStateHandle.get<OfferProduct?>("offerProduct")
            if (offerProduct == null) {
                throw IllegalArgumentException("Argument \"offerProduct\" is marked as non-null but was passed a null value")
            }
            return OfferPageArgs(offerProduct)
        }
    }
}
