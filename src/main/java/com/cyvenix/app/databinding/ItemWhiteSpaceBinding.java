/*
 * Wraps the item_white_space layout, whose LinearLayout root has no bound children, so the holder
 * carries only the root. The inflate overloads feed bind, which does no child lookups and only
 * checks and casts the root.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvenix.app.R;

public final class ItemWhiteSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemWhiteSpaceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_white_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteSpaceBinding bind(@NonNull View rootView) {
    // With no child IDs to look up there is no missing-ID path. The only failures are a null root,
    // reported with the parameter name as the message, and a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWhiteSpaceBinding((LinearLayout) rootView);
  }
}
