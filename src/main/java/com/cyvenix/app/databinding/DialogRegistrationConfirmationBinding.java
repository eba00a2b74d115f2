/*
 * Maps R.layout.dialog_registration_confirmation onto typed fields: a TextInputEditText, a
 * TextInputLayout and two TextViews under a ConstraintLayout root. The inflate overloads build the
 * tree, add it to a parent only on request, and hand it to bind. bind is the sole path to the
 * private constructor, so every instance has all its fields resolved. A missing child surfaces as
 * a NullPointerException naming its resource.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogRegistrationConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText registrationDialogCode;

  @NonNull
  public final TextInputLayout registrationDialogCodeContainer;

  @NonNull
  public final TextView registrationDialogConfirm;

  @NonNull
  public final TextView registrationDialogTitle;

  private DialogRegistrationConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText registrationDialogCode,
      @NonNull TextInputLayout registrationDialogCodeContainer,
      @NonNull TextView registrationDialogConfirm, @NonNull TextView registrationDialogTitle) {
    this.rootView = rootView;
    this.registrationDialogCode = registrationDialogCode;
    this.registrationDialogCodeContainer = registrationDialogCodeContainer;
    this.registrationDialogConfirm = registrationDialogConfirm;
    this.registrationDialogTitle = registrationDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): with no parent, nothing is attached and no
    // parent layout parameters are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root rather than parent. The attach
    // step below is what places it in parent when asked.
    View root = inflater.inflate(R.layout.dialog_registration_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegistrationConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order. A null from any of them ends the block with that view's ID in id,
    // and the exception names it, e.g. "com.cyvenix.app:id/registrationDialogConfirm".
    missingId: {
      id = R.id.registrationDialogCode;
      // findChildViewById searches rootView's descendants for the ID and returns null when none
      // matches. Its generic return adopts the declared local type, so a view of another class
      // under this ID fails here with a ClassCastException.
      TextInputEditText registrationDialogCode = ViewBindings.findChildViewById(rootView, id);
      if (registrationDialogCode == null) {
        break missingId;
      }

      id = R.id.registrationDialogCodeContainer;
      TextInputLayout registrationDialogCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationDialogCodeContainer == null) {
        break missingId;
      }

      id = R.id.registrationDialogConfirm;
      TextView registrationDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (registrationDialogConfirm == null) {
        break missingId;
      }

      id = R.id.registrationDialogTitle;
      TextView registrationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationDialogTitle == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed, and the cast needs the root to
      // be a ConstraintLayout.
      return new DialogRegistrationConfirmationBinding((ConstraintLayout) rootView,
          registrationDialogCode, registrationDialogCodeContainer, registrationDialogConfirm,
          registrationDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
