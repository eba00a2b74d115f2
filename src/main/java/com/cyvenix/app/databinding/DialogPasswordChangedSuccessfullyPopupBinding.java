/*
 * Binds R.layout.dialog_password_changed_successfully_popup to a close_popup button and a
 * popup_text view under a LinearLayout root. Both inflate overloads create the view tree,
 * optionally attach it, and end in bind. bind resolves both children by ID and throws, naming the
 * first one it cannot find. As a result, a constructed binding has no null fields.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogPasswordChangedSuccessfullyPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closePopup;

  @NonNull
  public final TextView popupText;

  private DialogPasswordChangedSuccessfullyPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button closePopup, @NonNull TextView popupText) {
    this.rootView = rootView;
    this.closePopup = closePopup;
    this.popupText = popupText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordChangedSuccessfullyPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attachment, so the returned root carries
    // no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordChangedSuccessfullyPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_password_changed_successfully_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordChangedSuccessfullyPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_popup;
      Button closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.popup_text;
      TextView popupText = ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      return new DialogPasswordChangedSuccessfullyPopupBinding((LinearLayout) rootView, closePopup,
          popupText);
    }
    // id still holds the ID of the lookup that failed. For example, if close_popup is found and
    // popup_text is not, the message names popup_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
