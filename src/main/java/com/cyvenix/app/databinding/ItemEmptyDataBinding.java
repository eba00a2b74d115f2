/*
 * Binds the item_empty_data layout, holding its ConstraintLayout root and a single TextView found
 * by ID. The inflate overloads funnel into bind, which performs the lookup and root cast, so an
 * instance exists only when the layout matches what this class expects.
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

public final class ItemEmptyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSyncInProgressInfo;

  private ItemEmptyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSyncInProgressInfo) {
    this.rootView = rootView;
    this.itemSyncInProgressInfo = itemSyncInProgressInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent-derived layout parameters are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent contributes only layout
    // parameters and attachment is handled by addView next.
    View root = inflater.inflate(R.layout.item_empty_data, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyDataBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The same ID is looked up by the coupon variant of this binding; each class searches only
      // the root handed to its own bind.
      TextView itemSyncInProgressInfo = ViewBindings.findChildViewById(rootView, R.id.itemSyncInProgressInfo);
      if (itemSyncInProgressInfo == null) {
        id = R.id.itemSyncInProgressInfo;
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemEmptyDataBinding((ConstraintLayout) rootView, itemSyncInProgressInfo);
    }
    // id is set only right before the break, so it always names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
