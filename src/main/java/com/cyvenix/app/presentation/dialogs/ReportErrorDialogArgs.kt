/*
 * Carries the two navigation arguments of the report-error dialog, an ErrorSource and a nullable
 * ReportAdditionalArgs, and converts them to and from a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write the values under the keys "source" and "args", and fromBundle and
 * fromSavedStateHandle read the same keys back, so the key strings must stay identical on both
 * sides. On reading, a missing "source" falls back to ErrorSource.LOGIN, while a missing "args"
 * key is an error even though its stored value may be null.
 */
package com.cyvenix.app.presentation.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import java.io.Serializable

/**
 * The constructor takes args first and source second, the reverse of the order used by
 * toReportErrorDialog and toReportErrorPage; source defaults to LOGIN when omitted.
 */
data class ReportErrorDialogArgs(
  val args: ReportAdditionalArgs?,

  val source: ErrorSource = ErrorSource.LOGIN
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The type checks test the declared classes, not the runtime value, so the same branch is
    // taken on every call; an enum type passes the Serializable check because Java enums are
    // Serializable.
    if (Parcelable::class.java.isAssignableFrom(ErrorSource::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ErrorSource::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
      // A null args is stored as an explicit null, which keeps the "args" key present so
      // fromBundle accepts it.
      result.putParcelable("args", this.args as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
      result.putSerializable("args", this.args as Serializable?)
    } else {
      throw UnsupportedOperationException(ReportAdditionalArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ErrorSource::class.java)) {
      result.set("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ErrorSource::class.java)) {
      result.set("source", this.source as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
      result.set("args", this.args as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
      result.set("args", this.args as Serializable?)
    } else {
      throw UnsupportedOperationException(ReportAdditionalArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportErrorDialogArgs {
      // Sets the app's class loader so Parcelable values of app classes can be unmarshalled from
      // the bundle.
      bundle.setClassLoader(ReportErrorDialogArgs::class.java.getClassLoader())
      val __args: ErrorSource
      // Example: a bundle holding only "args" = null yields ReportErrorDialogArgs(null, LOGIN),
      // while a bundle holding "source" with a null value throws instead of defaulting.
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(ErrorSource::class.java) ||
            Serializable::class.java.isAssignableFrom(ErrorSource::class.java)) {
          __args = bundle.get("source") as ErrorSource?
              ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(ErrorSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __args = ErrorSource.LOGIN
      }
      // Checks only that the key is present, not its value, so an empty bundle fails here after
      // source has already defaulted to LOGIN.
      if (!bundle.containsKey("args")) {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      val argsInternal: ReportAdditionalArgs?
      if (Parcelable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java) ||
          Serializable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
        argsInternal = bundle.get("args") as ReportAdditionalArgs?
      } else {
        throw UnsupportedOperationException(ReportAdditionalArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return ReportErrorDialogArgs(argsInternal, __args)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportErrorDialogArgs {
      val __args: ErrorSource?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(ErrorSource::class.java) ||
            Serializable::class.java.isAssignableFrom(ErrorSource::class.java)) {
          // Mirrors fromBundle: an absent "source" gives LOGIN, and a present but null one throws.
          __args = savedStateHandle.get<ErrorSource?>("source")
              ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        } else {
          throw UnsupportedOperationException(ErrorSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __args = ErrorSource.LOGIN
      }
      if (!savedStateHandle.contains("args")) {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      val argsInternal: ReportAdditionalArgs?
      if (Parcelable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java) ||
          Serializable::class.java.isAssignableFrom(ReportAdditionalArgs::class.java)) {
        // A stored null comes back as null, so args may be null in the returned instance.
        argsInternal = savedStateHandle.get<ReportAdditionalArgs?>("args")
      } else {
        throw UnsupportedOperationException(ReportAdditionalArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return ReportErrorDialogArgs(argsInternal, __args)
    }
  }
}
