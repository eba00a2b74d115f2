/*
 * Binds the user-form layout, keeping its text inputs, their TextInputLayout containers,
 * separators, guidelines, a constraint Group and a note TextView. bind looks up all ten children
 * in field order, stops at the first one missing and throws naming it. A binding is returned only
 * with every field set. Both inflate overloads delegate to bind once the view tree exists.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewUserFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView asteriskInfo;

  @NonNull
  public final View emailSeparator;

  /**
   * Guidelines are bound like any other child, so removing one from the layout makes bind throw
   * even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View nameSeparator;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to the views it references
   * in the layout rather than to a child of its own.
   */
  @NonNull
  public final Group newUserGroup;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextInputEditText userFormEmail;

  @NonNull
  public final TextInputLayout userFormEmailContainer;

  @NonNull
  public final TextInputEditText userFormName;

  @NonNull
  public final TextInputLayout userFormNameContainer;

  private ViewUserFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView asteriskInfo,
      @NonNull View emailSeparator, @NonNull Guideline endGuideline, @NonNull View nameSeparator,
      @NonNull Group newUserGroup, @NonNull Guideline startGuideline,
      @NonNull TextInputEditText userFormEmail,
      @NonNull TextInputLayout userFormEmailContainer,
      @NonNull TextInputEditText userFormName,
      @NonNull TextInputLayout userFormNameContainer) {
    this.rootView = rootView;
    this.asteriskInfo = asteriskInfo;
    this.emailSeparator = emailSeparator;
    this.endGuideline = endGuideline;
    this.nameSeparator = nameSeparator;
    this.newUserGroup = newUserGroup;
    this.startGuideline = startGuideline;
    this.userFormEmail = userFormEmail;
    this.userFormEmailContainer = userFormEmailContainer;
    this.userFormName = userFormName;
    this.userFormNameContainer = userFormNameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below needs a non-null parent when
    // attachToParent is true; otherwise the root is returned unattached.
    View root = inflater.inflate(R.layout.view_user_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, ten in all. With userFormEmail and userFormName both missing,
    // the first six succeed and the message names userFormEmail only.
    missingId: {
      id = R.id.asteriskInfo;
      TextView asteriskInfo = ViewBindings.findChildViewById(rootView, R.id.asteriskInfo);
      if (asteriskInfo == null) {
        break missingId;
      }

      id = R.id.emailSeparator;
      // Separators are typed as plain View, so any view class under these ids is accepted.
      View emailSeparator = ViewBindings.findChildViewById(rootView, R.id.emailSeparator);
      if (emailSeparator == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, R.id.endGuideline);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.nameSeparator;
      View nameSeparator = ViewBindings.findChildViewById(rootView, R.id.nameSeparator);
      if (nameSeparator == null) {
        break missingId;
      }

      id = R.id.newUserGroup;
      // Group is itself a View, so it goes through the same child search and must be present under
      // the root like any widget.
      Group newUserGroup = ViewBindings.findChildViewById(rootView, R.id.newUserGroup);
      if (newUserGroup == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.startGuideline);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.userFormEmail;
      TextInputEditText userFormEmail = ViewBindings.findChildViewById(rootView, R.id.userFormEmail);
      if (userFormEmail == null) {
        break missingId;
      }

      id = R.id.userFormEmailContainer;
      TextInputLayout userFormEmailContainer = ViewBindings.findChildViewById(rootView, R.id.userFormEmailContainer);
      if (userFormEmailContainer == null) {
        break missingId;
      }

      id = R.id.userFormName;
      TextInputEditText userFormName = ViewBindings.findChildViewById(rootView, R.id.userFormName);
      if (userFormName == null) {
        break missingId;
      }

      id = R.id.userFormNameContainer;
      TextInputLayout userFormNameContainer = ViewBindings.findChildViewById(rootView, R.id.userFormNameContainer);
      if (userFormNameContainer == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. The ten children are passed in the same order
      // the constructor declares them.
      return new ViewUserFormBinding((ConstraintLayout) rootView, asteriskInfo, emailSeparator,
          endGuideline, nameSeparator, newUserGroup, startGuideline, userFormEmail,
          userFormEmailContainer, userFormName, userFormNameContainer);
    }
    // Resolves the int id to its resource name for the message, so the message ends in
    // "id/userFormNameContainer" when only that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
