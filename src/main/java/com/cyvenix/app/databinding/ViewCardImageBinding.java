/*
 * Wraps a layout whose whole tree is a single ImageView, so the binding holds only that root and
 * looks up no ids. inflate builds R.layout.view_card_image, and bind checks for null and casts the
 * view.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvenix.app.R;

public final class ViewCardImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewCardImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardImageBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what keeps the @NonNull root from ever
    // holding null. A null argument is reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new ViewCardImageBinding((ImageView) rootView);
  }
}
