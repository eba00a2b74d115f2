/*
 * Gives typed access to the views of R.layout.dialog_info. inflate builds the tree and passes its
 * root to bind, which resolves the OK button, text and title children by ID. bind fails with a
 * NullPointerException naming the first ID it cannot find. The root RelativeLayout serves twice,
 * as the value of getRoot and as backgroundShadow, so both fields refer to the same object.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundShadow;

  @NonNull
  public final TextView dialogInfoOkButton;

  @NonNull
  public final TextView dialogInfoText;

  @NonNull
  public final TextView dialogInfoTitle;

  private DialogInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundShadow, @NonNull TextView dialogInfoOkButton,
      @NonNull TextView dialogInfoText, @NonNull TextView dialogInfoTitle) {
    this.rootView = rootView;
    this.backgroundShadow = backgroundShadow;
    this.dialogInfoOkButton = dialogInfoOkButton;
    this.dialogInfoText = dialogInfoText;
    this.dialogInfoTitle = dialogInfoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // backgroundShadow is not looked up by ID but is the root view itself. This cast throws a
      // ClassCastException if the layout's root is not a RelativeLayout, before any child lookup
      // runs.
      RelativeLayout backgroundShadow = (RelativeLayout) rootView;

      id = R.id.dialog_info_ok_button;
      TextView dialogInfoOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoOkButton == null) {
        break missingId;
      }

      id = R.id.dialog_info_text;
      TextView dialogInfoText = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoText == null) {
        break missingId;
      }

      id = R.id.dialog_info_title;
      TextView dialogInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoTitle == null) {
        break missingId;
      }

      return new DialogInfoBinding((RelativeLayout) rootView, backgroundShadow, dialogInfoOkButton,
          dialogInfoText, dialogInfoTitle);
    }
    // This is reached only by a break, so id holds the ID of the first lookup that returned null.
    // For example, with the button and text present but no title, the message names
    // dialog_info_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
