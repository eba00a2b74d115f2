/*
 * Binds the reset/change password layout to typed fields. inflate loads page_reset_password and
 * passes its root to bind. bind looks up sixteen views by ID and passes them to the private
 * constructor with the root cast to ConstraintLayout. The views are two inner ConstraintLayouts,
 * five Guidelines, a plain View, a button, a label and two password rows, each made of a
 * TextInputLayout, a TextInputEditText and an ImageView. Only a full pass through every lookup
 * yields an instance; a missing ID raises a NullPointerException naming it.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Type-safe [ViewBinding] implementation for reset/change password page layout.
 *
 * It provides direct access to the UI components by generating direct references to the views contained in the layout.
 */
public final class PageResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout changePassFormContainer;

  /**
   * Guidelines are ConstraintLayout helpers used only for positioning, yet they are looked up like
   * any other child, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline innerEndGuideline;

  @NonNull
  public final Guideline innerStartGuideline;

  /**
   * Typed as plain View, so callers get no widget-specific methods; any View subclass with this ID
   * in the layout satisfies the lookup.
   */
  @NonNull
  public final View interline2;

  @NonNull
  public final Button passChangeBtn;

  /**
   * The edit field and its TextInputLayout have separate IDs and separate fields; each must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText passChangeNewPass;

  @NonNull
  public final TextInputLayout passChangeNewPassContainer;

  @NonNull
  public final ImageView passChangeNewPassEye;

  @NonNull
  public final TextInputEditText passChangeRepeatPass;

  @NonNull
  public final TextInputLayout passChangeRepeatPassContainer;

  @NonNull
  public final ImageView passChangeRepeatPassEye;

  @NonNull
  public final TextView passChangeTag;

  @NonNull
  public final ConstraintLayout passChangeTopContainer;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Private, so every instance comes from bind with all sixteen views already found.
   */
  private PageResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changePassFormContainer, @NonNull Guideline endGuideline,
      @NonNull Guideline guidelineTop, @NonNull Guideline innerEndGuideline,
      @NonNull Guideline innerStartGuideline, @NonNull View interline2, @NonNull Button passChangeBtn,
      @NonNull TextInputEditText passChangeNewPass,
      @NonNull TextInputLayout passChangeNewPassContainer, @NonNull ImageView passChangeNewPassEye,
      @NonNull TextInputEditText passChangeRepeatPass,
      @NonNull TextInputLayout passChangeRepeatPassContainer,
      @NonNull ImageView passChangeRepeatPassEye, @NonNull TextView passChangeTag,
      @NonNull ConstraintLayout passChangeTopContainer, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.changePassFormContainer = changePassFormContainer;
    this.endGuideline = endGuideline;
    this.guidelineTop = guidelineTop;
    this.innerEndGuideline = innerEndGuideline;
    this.innerStartGuideline = innerStartGuideline;
    this.interline2 = interline2;
    this.passChangeBtn = passChangeBtn;
    this.passChangeNewPass = passChangeNewPass;
    this.passChangeNewPassContainer = passChangeNewPassContainer;
    this.passChangeNewPassEye = passChangeNewPassEye;
    this.passChangeRepeatPass = passChangeRepeatPass;
    this.passChangeRepeatPassContainer = passChangeRepeatPassContainer;
    this.passChangeRepeatPassEye = passChangeRepeatPassEye;
    this.passChangeTag = passChangeTag;
    this.passChangeTopContainer = passChangeTopContainer;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent. Attaching, if requested, is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.page_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in the fixed order below. For example, if passChangeNewPassEye is missing, the
    // nine views before it were found, the six after it are never tried, and id still holds
    // R.id.passChangeNewPassEye when the block is left.
    missingId: {
      id = R.id.changePassFormContainer;
      ConstraintLayout changePassFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePassFormContainer == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.innerEndGuideline;
      Guideline innerEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (innerEndGuideline == null) {
        break missingId;
      }

      id = R.id.innerStartGuideline;
      Guideline innerStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (innerStartGuideline == null) {
        break missingId;
      }

      id = R.id.interline2;
      View interline2 = ViewBindings.findChildViewById(rootView, id);
      if (interline2 == null) {
        break missingId;
      }

      id = R.id.passChangeBtn;
      Button passChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (passChangeBtn == null) {
        break missingId;
      }

      id = R.id.passChangeNewPass;
      TextInputEditText passChangeNewPass = ViewBindings.findChildViewById(rootView, id);
      if (passChangeNewPass == null) {
        break missingId;
      }

      id = R.id.passChangeNewPassContainer;
      TextInputLayout passChangeNewPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (passChangeNewPassContainer == null) {
        break missingId;
      }

      id = R.id.passChangeNewPassEye;
      ImageView passChangeNewPassEye = ViewBindings.findChildViewById(rootView, id);
      if (passChangeNewPassEye == null) {
        break missingId;
      }

      id = R.id.passChangeRepeatPass;
      TextInputEditText passChangeRepeatPass = ViewBindings.findChildViewById(rootView, id);
      if (passChangeRepeatPass == null) {
        break missingId;
      }

      id = R.id.passChangeRepeatPassContainer;
      TextInputLayout passChangeRepeatPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (passChangeRepeatPassContainer == null) {
        break missingId;
      }

      id = R.id.passChangeRepeatPassEye;
      ImageView passChangeRepeatPassEye = ViewBindings.findChildViewById(rootView, id);
      if (passChangeRepeatPassEye == null) {
        break missingId;
      }

      id = R.id.passChangeTag;
      TextView passChangeTag = ViewBindings.findChildViewById(rootView, id);
      if (passChangeTag == null) {
        break missingId;
      }

      id = R.id.passChangeTopContainer;
      ConstraintLayout passChangeTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (passChangeTopContainer == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException instead of the missing-view error.
      return new PageResetPasswordBinding((ConstraintLayout) rootView, changePassFormContainer,
          endGuideline, guidelineTop, innerEndGuideline, innerStartGuideline, interline2,
          passChangeBtn, passChangeNewPass, passChangeNewPassContainer, passChangeNewPassEye,
          passChangeRepeatPass, passChangeRepeatPassContainer, passChangeRepeatPassEye,
          passChangeTag, passChangeTopContainer, startGuideline);
    }
    // getResourceName maps the last attempted id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
