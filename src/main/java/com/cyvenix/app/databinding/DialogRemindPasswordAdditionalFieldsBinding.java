/*
 * Binds R.layout.dialog_remind_password_additional_fields to five children under a
 * ConstraintLayout root: two TextViews, a TextInputEditText, a TextInputLayout and a plain View.
 * inflate builds the tree and passes it to bind. bind resolves the five children in field order
 * and builds the binding only when all are present. A missing child throws a NullPointerException
 * naming the first absent ID, so callers never receive a binding with a null field.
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

public final class DialogRemindPasswordAdditionalFieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView remindPasswordButton;

  @NonNull
  public final TextView remindPasswordDescription;

  @NonNull
  public final TextInputEditText remindPasswordField;

  @NonNull
  public final TextInputLayout remindPasswordFieldContainer;

  /**
   * This field is typed as a plain View, so bind accepts any view class under this ID without a
   * cast failure.
   */
  @NonNull
  public final View remindPasswordSeparator;

  private DialogRemindPasswordAdditionalFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView remindPasswordButton, @NonNull TextView remindPasswordDescription,
      @NonNull TextInputEditText remindPasswordField,
      @NonNull TextInputLayout remindPasswordFieldContainer, @NonNull View remindPasswordSeparator) {
    this.rootView = rootView;
    this.remindPasswordButton = remindPasswordButton;
    this.remindPasswordDescription = remindPasswordDescription;
    this.remindPasswordField = remindPasswordField;
    this.remindPasswordFieldContainer = remindPasswordFieldContainer;
    this.remindPasswordSeparator = remindPasswordSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindPasswordAdditionalFieldsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent given, the root is created without parent-generated layout parameters and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindPasswordAdditionalFieldsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the layout root
    // that bind needs, not parent. Attaching happens only through addView below.
    View root = inflater.inflate(R.layout.dialog_remind_password_additional_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindPasswordAdditionalFieldsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID an error names. For example, with both
      // remindPasswordField and remindPasswordSeparator absent, the remindPasswordField lookup
      // fails first, so the message names it and the separator is never checked.
      id = R.id.remindPasswordButton;
      TextView remindPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordButton == null) {
        break missingId;
      }

      id = R.id.remindPasswordDescription;
      TextView remindPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordDescription == null) {
        break missingId;
      }

      id = R.id.remindPasswordField;
      TextInputEditText remindPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordField == null) {
        break missingId;
      }

      id = R.id.remindPasswordFieldContainer;
      TextInputLayout remindPasswordFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordFieldContainer == null) {
        break missingId;
      }

      id = R.id.remindPasswordSeparator;
      View remindPasswordSeparator = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordSeparator == null) {
        break missingId;
      }

      return new DialogRemindPasswordAdditionalFieldsBinding((ConstraintLayout) rootView,
          remindPasswordButton, remindPasswordDescription, remindPasswordField,
          remindPasswordFieldContainer, remindPasswordSeparator);
    }
    // This is reached only by a break, with id set to the failing lookup's ID. getResourceName
    // turns that ID into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
