/*
 * Holds typed references to the dialog_edit_password layout. That layout has three password rows
 * (old, new, repeat), each with a TextInputEditText, a TextInputLayout and an eye ImageView, plus
 * a title, a hint and cancel and save text views. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or by calling bind on an existing tree. bind
 * resolves all thirteen IDs in a fixed order and stops at the first that is absent, throwing with
 * its resource name. As a result, a returned binding always has every row's three views present.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogEditPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editPasswordCancel;

  @NonNull
  public final TextView editPasswordHint;

  /**
   * Each password row is exposed as three separate references (input, container and eye icon).
   * Code that changes one row's behaviour has to reach for the matching field of the same row.
   */
  @NonNull
  public final TextInputEditText editPasswordNewPassword;

  @NonNull
  public final TextInputLayout editPasswordNewPasswordContainer;

  @NonNull
  public final ImageView editPasswordNewPasswordEye;

  @NonNull
  public final TextInputEditText editPasswordOldPassword;

  @NonNull
  public final TextInputLayout editPasswordOldPasswordContainer;

  @NonNull
  public final ImageView editPasswordOldPasswordEye;

  @NonNull
  public final TextInputEditText editPasswordRepeatPassword;

  @NonNull
  public final TextInputLayout editPasswordRepeatPasswordContainer;

  @NonNull
  public final ImageView editPasswordRepeatPasswordEye;

  @NonNull
  public final TextView editPasswordSave;

  @NonNull
  public final TextView editPasswordTitle;

  private DialogEditPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editPasswordCancel, @NonNull TextView editPasswordHint,
      @NonNull TextInputEditText editPasswordNewPassword,
      @NonNull TextInputLayout editPasswordNewPasswordContainer,
      @NonNull ImageView editPasswordNewPasswordEye,
      @NonNull TextInputEditText editPasswordOldPassword,
      @NonNull TextInputLayout editPasswordOldPasswordContainer,
      @NonNull ImageView editPasswordOldPasswordEye,
      @NonNull TextInputEditText editPasswordRepeatPassword,
      @NonNull TextInputLayout editPasswordRepeatPasswordContainer,
      @NonNull ImageView editPasswordRepeatPasswordEye, @NonNull TextView editPasswordSave,
      @NonNull TextView editPasswordTitle) {
    // The fields are final and set only here, so the references cannot be swapped after bind
    // returns.
    this.rootView = rootView;
    this.editPasswordCancel = editPasswordCancel;
    this.editPasswordHint = editPasswordHint;
    this.editPasswordNewPassword = editPasswordNewPassword;
    this.editPasswordNewPasswordContainer = editPasswordNewPasswordContainer;
    this.editPasswordNewPasswordEye = editPasswordNewPasswordEye;
    this.editPasswordOldPassword = editPasswordOldPassword;
    this.editPasswordOldPasswordContainer = editPasswordOldPasswordContainer;
    this.editPasswordOldPasswordEye = editPasswordOldPasswordEye;
    this.editPasswordRepeatPassword = editPasswordRepeatPassword;
    this.editPasswordRepeatPasswordContainer = editPasswordRepeatPasswordContainer;
    this.editPasswordRepeatPasswordEye = editPasswordRepeatPasswordEye;
    this.editPasswordSave = editPasswordSave;
    this.editPasswordTitle = editPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no container layout params; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. Attaching is
    // left to the check below, which calls addView and therefore needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order cancel, hint, then the new, old and repeat rows, then save and
    // title. id is updated before each search, so the break leaves the first missing ID in it. For
    // example, if the old-password eye and the title are both absent, the error names
    // editPasswordOldPasswordEye.
    missingId: {
      id = R.id.editPasswordCancel;
      TextView editPasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordCancel == null) {
        break missingId;
      }

      id = R.id.editPasswordHint;
      TextView editPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordHint == null) {
        break missingId;
      }

      id = R.id.editPasswordNewPassword;
      TextInputEditText editPasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.editPasswordNewPasswordContainer;
      TextInputLayout editPasswordNewPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordNewPasswordContainer == null) {
        break missingId;
      }

      id = R.id.editPasswordNewPasswordEye;
      ImageView editPasswordNewPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordNewPasswordEye == null) {
        break missingId;
      }

      id = R.id.editPasswordOldPassword;
      TextInputEditText editPasswordOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordOldPassword == null) {
        break missingId;
      }

      id = R.id.editPasswordOldPasswordContainer;
      TextInputLayout editPasswordOldPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordOldPasswordContainer == null) {
        break missingId;
      }

      id = R.id.editPasswordOldPasswordEye;
      ImageView editPasswordOldPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordOldPasswordEye == null) {
        break missingId;
      }

      id = R.id.editPasswordRepeatPassword;
      TextInputEditText editPasswordRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordRepeatPassword == null) {
        break missingId;
      }

      id = R.id.editPasswordRepeatPasswordContainer;
      TextInputLayout editPasswordRepeatPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordRepeatPasswordContainer == null) {
        break missingId;
      }

      id = R.id.editPasswordRepeatPasswordEye;
      ImageView editPasswordRepeatPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordRepeatPasswordEye == null) {
        break missingId;
      }

      id = R.id.editPasswordSave;
      TextView editPasswordSave = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordSave == null) {
        break missingId;
      }

      id = R.id.editPasswordTitle;
      TextView editPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. Another root type fails here with
      // ClassCastException even though all thirteen lookups succeeded.
      return new DialogEditPasswordBinding((ConstraintLayout) rootView, editPasswordCancel,
          editPasswordHint, editPasswordNewPassword, editPasswordNewPasswordContainer,
          editPasswordNewPasswordEye, editPasswordOldPassword, editPasswordOldPasswordContainer,
          editPasswordOldPasswordEye, editPasswordRepeatPassword,
          editPasswordRepeatPasswordContainer, editPasswordRepeatPasswordEye, editPasswordSave,
          editPasswordTitle);
    }
    // Reached only after a break, so id is the ID that was not found, and its resource name is put
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
