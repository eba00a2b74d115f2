/*
 * Holds the navigation arguments for the error report page: optional additional args and an
 * ErrorSource that defaults to LOGIN. toBundle and toSavedStateHandle write both values under the
 * keys "source" and "args". fromBundle and fromSavedStateHandle read them back under the same
 * keys, so the key names must stay identical across all four methods. Whether each value is stored
 * as Parcelable or Serializable is decided at run time with isAssignableFrom. On reading, a
 * missing source falls back to LOGIN and a present but null source is rejected. A missing args key
 * is an error, although a null value under that key is accepted.
 */
package com.cyvenix.app.presentation.pages.reportError

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import java.io.Serializable

data class ReportErrorPageArgs(
    val args: ReportAdditionalArgs?,
    val source: ErrorSource = ErrorSource.LOGIN
) : NavArgs {
    /**
     * The suppression covers the casts to Parcelable and Serializable, which the type checker
     * cannot prove; the isAssignableFrom checks guard them at run time.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tried first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ErrorSource::class.java)) {
            __result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ErrorSource::class.java))  {
            __result.putSerializable("source", this.source as Serializable)
        }
        // The nullable casts let a null args be written under the key, and fromBundle accepts that
        // null because it only checks that the key exists.
        if (Parcelable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
            __result.putParcelable("args", this.args as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java))  {
            __result.putSerializable("args", this.args as Serializable?)
        } else {
            // A type that is neither Parcelable nor Serializable makes the call fail here.
            throw UnsupportedOperationException(ReportAdditionalArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ErrorSource::class.java)) {
            __result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ErrorSource::class.java))  {
            __result.set("source", this.source as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
            __result.set("args", this.args as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java))  {
            __result.set("args", this.args as Serializable?)
        } else {
            throw UnsupportedOperationException(ReportAdditionalArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportErrorPageArgs {
            // Setting the class loader first lets the bundle unparcel ErrorSource and
            // ReportAdditionalArgs using the app's classes.
            bundle.classLoader = ReportErrorPageArgs::class.java.classLoader
            val __args = bundle.let {
                val source: ErrorSource
                if (it.containsKey("source")) {
                    if (Parcelable::class.java.isAssignableFrom(ErrorSource::class.java) || Serializable::class.java.isAssignableFrom(ErrorSource::class.java)) {
                        // A value of another type under "source" throws ClassCastException, and a
                        // stored null throws IllegalArgumentException.
                        source =
                            it.get("source") as ErrorSource? ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(ErrorSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    // An absent key yields LOGIN, the same default as the constructor.
                    source = ErrorSource.LOGIN
                }
                val args : ReportAdditionalArgs?
                if (it.containsKey("args")) {
                    if (Parcelable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java) || Serializable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
                        // There is no null check here, so a null stored under "args" gives null
                        // args.
                        args = it.get("args") as ReportAdditionalArgs?
                    } else {
                        throw UnsupportedOperationException(ReportAdditionalArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    // args has no default; for example, a bundle holding only "source" reads the
                    // source and then fails here.
                    throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
                }
                // The arguments are positional: args first, then source.
                ReportErrorPageArgs(args, source)
            }
            return __args
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportErrorPageArgs {
            // Applies the same defaults and checks as fromBundle, reading from a SavedStateHandle
            // instead.
            val __args = savedStateHandle.let {
                val source: ErrorSource
                // contains checks only for the key, so a key holding null is handled as in
                // fromBundle: rejected for source, accepted for args.
                if (it.contains("source")) {
                    if (Parcelable::class.java.isAssignableFrom(ErrorSource::class.java) || Serializable::class.java.isAssignableFrom(ErrorSource::class.java)) {
                        source =
                            it.get<ErrorSource?>("source") ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                    } else {
                        throw UnsupportedOperationException(ErrorSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    source = ErrorSource.LOGIN
                }
                val args : ReportAdditionalArgs?
                if (it.contains("args")) {
                    if (Parcelable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java) || Serializable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
                        args = it.get<ReportAdditionalArgs?>("args")
                    } else {
                        throw UnsupportedOperationException(ReportAdditionalArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
                }
                ReportErrorPageArgs(args, source)
            }
            return __args
        }
    }
}
