/*
 * Holds typed references to the dialog_alcohol_consent layout: two text views, a Guideline and a
 * Button under a ConstraintLayout root. bind checks the four IDs in order and throws on the first
 * missing one. Because of this, a constructed instance never has a null field, matching the
 * NonNull annotations.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogAlcoholConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelDialogBtn;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Button selectConsentBtn;

  private DialogAlcoholConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelDialogBtn, @NonNull TextView dialogDesc, @NonNull Guideline guideline5,
      @NonNull Button selectConsentBtn) {
    this.rootView = rootView;
    this.cancelDialogBtn = cancelDialogBtn;
    this.dialogDesc = dialogDesc;
    this.guideline5 = guideline5;
    this.selectConsentBtn = selectConsentBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlcoholConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlcoholConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachment, if requested, is done with addView
    // on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.dialog_alcohol_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlcoholConsentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of these checks sets which ID the error names. With both dialogDesc and
    // selectConsentBtn missing, id still holds dialogDesc when the break runs.
    missingId: {
      id = R.id.cancelDialogBtn;
      TextView cancelDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogBtn == null) {
        break missingId;
      }

      id = R.id.dialogDesc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.guideline5;
      // A Guideline must be present too; its absence fails bind just like a missing button.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.selectConsentBtn;
      Button selectConsentBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectConsentBtn == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      return new DialogAlcoholConsentBinding((ConstraintLayout) rootView, cancelDialogBtn,
          dialogDesc, guideline5, selectConsentBtn);
    }
    // id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
