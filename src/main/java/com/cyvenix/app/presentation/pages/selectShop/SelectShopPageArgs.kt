/*
 * Carries the page's one required navigation argument, source, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "source". Each conversion checks at runtime whether
 * AnalyticsDictionary is Parcelable or Serializable, trying Parcelable first, and throws
 * UnsupportedOperationException when it is neither. Reading also throws IllegalArgumentException
 * when the key is missing or holds null, so a built instance always has a non-null source.
 */
package com.cyvenix.app.presentation.pages.selectShop

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import java.io.Serializable

data class SelectShopPageArgs(
    val source: AnalyticsDictionary
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsDictionary::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticsDictionary::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(AnalyticsDictionary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AnalyticsDictionary::class.java)) {
            // Uses the same choice as toBundle, so both paths store the value under the same key
            // and interface.
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticsDictionary::class.java)) {
            result.set("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(AnalyticsDictionary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectShopPageArgs {
            // Setting the class loader lets the bundle unmarshal app classes it contains, such as
            // a Parcelable source.
            bundle.classLoader = SelectShopPageArgs::class.java.classLoader
            val __source : AnalyticsDictionary?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(AnalyticsDictionary::class.java) ||
                        Serializable::class.java.isAssignableFrom(AnalyticsDictionary::class.java)) {
                    // The value is read untyped and then cast, so a value of another type fails
                    // here with ClassCastException.
                    __source = bundle.get("source") as AnalyticsDictionary?
                } else {
                    throw UnsupportedOperationException(AnalyticsDictionary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return SelectShopPageArgs(__source)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectShopPageArgs {
            // Follows the same rules as fromBundle but reads typed values straight from the
            // handle, with no class loader step.
            val __source : AnalyticsDictionary?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(AnalyticsDictionary::class.java) ||
                        Serializable::class.java.isAssignableFrom(AnalyticsDictionary::class.java)) {
                    __source = savedStateHandle.get<AnalyticsDictionary?>("source")
                } else {
                    throw UnsupportedOperationException(AnalyticsDictionary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    // A key that is present but holds null fails here, before the non-null
                    // constructor is reached.
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return SelectShopPageArgs(__source)
        }
    }
}
