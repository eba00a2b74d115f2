/*
 * Wraps the item_ice_blue_divider layout, a lone FrameLayout with no child views bound, so bind
 * only checks the view for null and casts it.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvenix.app.R;

public final class ItemIceBlueDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemIceBlueDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIceBlueDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIceBlueDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ice_blue_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIceBlueDividerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missingId block, so a null rootView is reported by this
    // explicit check instead of failing inside a lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails here with ClassCastException.
    return new ItemIceBlueDividerBinding((FrameLayout) rootView);
  }
}
