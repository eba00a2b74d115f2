/*
 * Wraps the item_indicator layout, whose root is itself an AppCompatImageView with no children, so
 * bind only casts the view. The same object is kept twice, as the root and as
 * itemIndicatorIndicatorImageView.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cyvenix.app.R;

public final class ItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView itemIndicatorIndicatorImageView;

  private ItemIndicatorBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView itemIndicatorIndicatorImageView) {
    this.rootView = rootView;
    this.itemIndicatorIndicatorImageView = itemIndicatorIndicatorImageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorBinding bind(@NonNull View rootView) {
    // Without child lookups there is no id to report, so a null rootView is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the bound image view; a root of another type fails here with
    // ClassCastException before any binding exists.
    AppCompatImageView itemIndicatorIndicatorImageView = (AppCompatImageView) rootView;

    return new ItemIndicatorBinding((AppCompatImageView) rootView,
        itemIndicatorIndicatorImageView);
  }
}
