/*
 * Holds direct references to the views of the change-password form layout, so callers can reach
 * them without repeated id lookups. An instance comes either from inflate, which inflates the
 * layout and hands its root to bind, or from calling bind on a root that is already inflated. bind
 * looks up each required child by id in a fixed order. It then either builds the instance with all
 * of them or throws an exception naming the first id it could not find. Every field is final and
 * set once in the private constructor, so a binding never changes after it is created.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewChangePassFormBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind also passes this same object as
   * passChangeMiddleContainer, so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline innerEndGuideline;

  @NonNull
  public final Guideline innerStartGuideline;

  @NonNull
  public final View interline1;

  @NonNull
  public final View interline2;

  /**
   * Not looked up by id: bind passes the root view itself here, so this is always the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout passChangeMiddleContainer;

  /**
   * There are three password fields: old, new and repeat. Each has an edit text, its
   * TextInputLayout container and an eye image view, looked up separately by bind.
   */
  @NonNull
  public final TextInputEditText passChangeNewPass;

  @NonNull
  public final TextInputLayout passChangeNewPassContainer;

  @NonNull
  public final ImageView passChangeNewPassEye;

  @NonNull
  public final TextInputEditText passChangeOldPass;

  @NonNull
  public final TextInputLayout passChangeOldPassContainer;

  @NonNull
  public final ImageView passChangeOldPassEye;

  @NonNull
  public final TextInputEditText passChangeRepeatPass;

  @NonNull
  public final TextInputLayout passChangeRepeatPassContainer;

  @NonNull
  public final ImageView passChangeRepeatPassEye;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling this. The constructor only stores the references it is given.
   */
  private ViewChangePassFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline innerEndGuideline, @NonNull Guideline innerStartGuideline,
      @NonNull View interline1, @NonNull View interline2,
      @NonNull ConstraintLayout passChangeMiddleContainer,
      @NonNull TextInputEditText passChangeNewPass,
      @NonNull TextInputLayout passChangeNewPassContainer, @NonNull ImageView passChangeNewPassEye,
      @NonNull TextInputEditText passChangeOldPass,
      @NonNull TextInputLayout passChangeOldPassContainer, @NonNull ImageView passChangeOldPassEye,
      @NonNull TextInputEditText passChangeRepeatPass,
      @NonNull TextInputLayout passChangeRepeatPassContainer,
      @NonNull ImageView passChangeRepeatPassEye) {
    this.rootView = rootView;
    this.innerEndGuideline = innerEndGuideline;
    this.innerStartGuideline = innerStartGuideline;
    this.interline1 = interline1;
    this.interline2 = interline2;
    this.passChangeMiddleContainer = passChangeMiddleContainer;
    this.passChangeNewPass = passChangeNewPass;
    this.passChangeNewPassContainer = passChangeNewPassContainer;
    this.passChangeNewPassEye = passChangeNewPassEye;
    this.passChangeOldPass = passChangeOldPass;
    this.passChangeOldPassContainer = passChangeOldPassContainer;
    this.passChangeOldPassEye = passChangeOldPassEye;
    this.passChangeRepeatPass = passChangeRepeatPass;
    this.passChangeRepeatPassContainer = passChangeRepeatPassContainer;
    this.passChangeRepeatPassEye = passChangeRepeatPassEye;
  }

  /**
   * Meets the ViewBinding contract by exposing the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewChangePassFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangePassFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets matching layout params. Attaching
    // is always false in this call and is done by addView below when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_change_pass_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always runs after any attach, so a missing view throws only after the root may
    // already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewChangePassFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Inside this labelled block, a failed lookup uses break to jump straight to the error path
    // after it and skips the return. At that point id still holds the id that failed.
    missingId: {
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

      id = R.id.interline1;
      View interline1 = ViewBindings.findChildViewById(rootView, id);
      if (interline1 == null) {
        break missingId;
      }

      id = R.id.interline2;
      View interline2 = ViewBindings.findChildViewById(rootView, id);
      if (interline2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, before any
      // password field is looked up.
      ConstraintLayout passChangeMiddleContainer = (ConstraintLayout) rootView;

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

      id = R.id.passChangeOldPass;
      TextInputEditText passChangeOldPass = ViewBindings.findChildViewById(rootView, id);
      if (passChangeOldPass == null) {
        break missingId;
      }

      id = R.id.passChangeOldPassContainer;
      TextInputLayout passChangeOldPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (passChangeOldPassContainer == null) {
        break missingId;
      }

      id = R.id.passChangeOldPassEye;
      ImageView passChangeOldPassEye = ViewBindings.findChildViewById(rootView, id);
      if (passChangeOldPassEye == null) {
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

      // This is reached only when all thirteen lookups succeeded, so no constructor argument is
      // null.
      return new ViewChangePassFormBinding((ConstraintLayout) rootView, innerEndGuideline,
          innerStartGuideline, interline1, interline2, passChangeMiddleContainer,
          passChangeNewPass, passChangeNewPassContainer, passChangeNewPassEye, passChangeOldPass,
          passChangeOldPassContainer, passChangeOldPassEye, passChangeRepeatPass,
          passChangeRepeatPassContainer, passChangeRepeatPassEye);
    }
    // getResourceName turns the failed numeric id into its full resource name for the message. For
    // example, a layout without the old-password eye reports the passChangeOldPassEye entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
