/*
 * Binds the item_spacer_dynamic layout. The binding holds only the root and does no child lookups
 * or casts, so any view class is accepted as the root. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass it to bind, which only rejects null.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvenix.app.R;

public final class ItemSpacerDynamicBinding implements ViewBinding {
  /**
   * Declared as plain View, so getRoot gives callers no layout-specific type.
   */
  @NonNull
  private final View rootView;

  private ItemSpacerDynamicBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpacerDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpacerDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only provides layout parameters. The addView below
    // attaches it, and throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_spacer_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpacerDynamicBinding bind(@NonNull View rootView) {
    // The only failure bind can raise here is this named NullPointerException for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpacerDynamicBinding(rootView);
  }
}
