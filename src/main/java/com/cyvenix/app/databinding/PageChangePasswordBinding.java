/*
 * Gives typed access to the change-password page's views. inflate builds the page_change_password
 * layout and passes its root to bind. bind collects seven required children by id before calling
 * the private constructor. The form view, the button and the tag text are then reached through
 * public fields, and the whole page through getRoot. A layout lacking any of those ids makes bind
 * throw with the missing resource name instead of returning a binding.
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
import com.cyvenix.app.presentation.custom_views.userForm.changePassword.ChangePasswordFormView;

public final class PageChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChangePasswordFormView changePassFormContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Button passChangeBtn;

  @NonNull
  public final TextView passChangeTag;

  /**
   * A second ConstraintLayout nested inside the root. Unlike rootView, it is found by id, so it
   * must exist as a child of the root.
   */
  @NonNull
  public final ConstraintLayout passChangeTopContainer;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Called only from bind once all seven lookups have succeeded, so every field holds a non-null
   * view.
   */
  private PageChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangePasswordFormView changePassFormContainer, @NonNull Guideline endGuideline,
      @NonNull Guideline guidelineTop, @NonNull Button passChangeBtn,
      @NonNull TextView passChangeTag, @NonNull ConstraintLayout passChangeTopContainer,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.changePassFormContainer = changePassFormContainer;
    this.endGuideline = endGuideline;
    this.guidelineTop = guidelineTop;
    this.passChangeBtn = passChangeBtn;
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
  public static PageChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false builds matching layout params but returns the
    // layout root itself. Attaching happens separately below, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.page_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // Children are checked in field order, and the first one not found stops the search. id then
    // holds exactly that child's id for the message below.
    missingId: {
      id = R.id.changePassFormContainer;
      ChangePasswordFormView changePassFormContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.passChangeBtn;
      Button passChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (passChangeBtn == null) {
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

      return new PageChangePasswordBinding((ConstraintLayout) rootView, changePassFormContainer,
          endGuideline, guidelineTop, passChangeBtn, passChangeTag, passChangeTopContainer,
          startGuideline);
    }
    // Reached only by a break. getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
