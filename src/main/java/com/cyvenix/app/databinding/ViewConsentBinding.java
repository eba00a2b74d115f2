/*
 * Binds the views of a single consent row layout: a guideline, a checkbox image and two text
 * views. inflate creates the layout and passes its root to bind. bind looks up the four children
 * in order and either returns a binding holding all of them or throws a NullPointerException
 * naming the first missing id. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ViewConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView viewConsentCheckbox;

  @NonNull
  public final AppCompatTextView viewConsentIsRequired;

  @NonNull
  public final AppCompatTextView viewConsentText;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private ViewConsentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView viewConsentCheckbox,
      @NonNull AppCompatTextView viewConsentIsRequired, @NonNull AppCompatTextView viewConsentText) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.viewConsentCheckbox = viewConsentCheckbox;
    this.viewConsentIsRequired = viewConsentIsRequired;
    this.viewConsentText = viewConsentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent by hand only when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.view_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skips the return and falls through to the error,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.view_consent_checkbox;
      AppCompatImageView viewConsentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentCheckbox == null) {
        break missingId;
      }

      id = R.id.view_consent_is_required;
      AppCompatTextView viewConsentIsRequired = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentIsRequired == null) {
        break missingId;
      }

      id = R.id.view_consent_text;
      AppCompatTextView viewConsentText = ViewBindings.findChildViewById(rootView, id);
      if (viewConsentText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout, even
      // though all four children were found.
      return new ViewConsentBinding((ConstraintLayout) rootView, guideline3, viewConsentCheckbox,
          viewConsentIsRequired, viewConsentText);
    }
    // The message carries the resource name of the missing id, for example the
    // view_consent_is_required entry when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
