/*
 * Binds the item_sync_newspaper layout, which has no named children, so the binding holds only its
 * root typed as ConstraintLayout. The inflate overloads inflate the layout, optionally add it to a
 * parent, and pass it to bind. bind rejects null and casts the root.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvenix.app.R;

public final class ItemSyncNewspaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSyncNewspaperBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncNewspaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncNewspaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching. The parent only supplies layout
    // parameters, and addView below attaches it when requested, requiring a non-null parent.
    View root = inflater.inflate(R.layout.item_sync_newspaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncNewspaperBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view type. No other check is made.
    return new ItemSyncNewspaperBinding((ConstraintLayout) rootView);
  }
}
