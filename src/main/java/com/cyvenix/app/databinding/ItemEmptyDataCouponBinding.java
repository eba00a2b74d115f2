/*
 * Binds the item_empty_data_coupon layout, exposing its ConstraintLayout root and one TextView
 * looked up by the same ID the item_empty_data binding uses. Either inflate overload inflates
 * without attaching, adds the root to the parent on request, and hands it to bind, which builds
 * the instance or throws.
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

public final class ItemEmptyDataCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSyncInProgressInfo;

  private ItemEmptyDataCouponBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemEmptyDataCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyDataCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout parameters and the
    // explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.item_empty_data_coupon, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyDataCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by resource name.
    int id;
    missingId: {
      TextView itemSyncInProgressInfo = ViewBindings.findChildViewById(rootView, R.id.itemSyncInProgressInfo);
      if (itemSyncInProgressInfo == null) {
        id = R.id.itemSyncInProgressInfo;
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a ConstraintLayout.
      return new ItemEmptyDataCouponBinding((ConstraintLayout) rootView, itemSyncInProgressInfo);
    }
    // Only the break path gets here, so id always identifies the TextView that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
