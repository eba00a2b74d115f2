/*
 * Binds the item_sync_failed layout, exposing a custom background shape view, an info text and a
 * refresh button under a ConstraintLayout root. Both inflate overloads inflate the layout and pass
 * the root to bind. bind resolves the three children by id in a fixed order and throws, naming the
 * first one absent. Callers can then set text or click handling on the fields without searching
 * the view tree again.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.ShapeColorView;

public final class ItemSyncFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from a lookup whose result is cast to this custom class. A view of another class
   * under this id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShapeColorView itemCouponSyncFailedBg;

  @NonNull
  public final TextView itemCouponSyncFailedInfo;

  /**
   * Holds the view found under itemCouponSyncFailedRefreshButton, which must be a Button or
   * subclass for the assignment cast to succeed.
   */
  @NonNull
  public final Button itemCouponSyncFailedRefreshButton;

  private ItemSyncFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeColorView itemCouponSyncFailedBg,
      @NonNull TextView itemCouponSyncFailedInfo,
      @NonNull Button itemCouponSyncFailedRefreshButton) {
    this.rootView = rootView;
    this.itemCouponSyncFailedBg = itemCouponSyncFailedBg;
    this.itemCouponSyncFailedInfo = itemCouponSyncFailedInfo;
    this.itemCouponSyncFailedRefreshButton = itemCouponSyncFailedRefreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters come only from
    // inflation without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters. Attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sync_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncFailedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves the failing id behind. For example, a
    // layout lacking the info text and the button reports itemCouponSyncFailedInfo, because the
    // search stops there.
    missingId: {
      id = R.id.itemCouponSyncFailedBg;
      ShapeColorView itemCouponSyncFailedBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponSyncFailedBg == null) {
        break missingId;
      }

      id = R.id.itemCouponSyncFailedInfo;
      TextView itemCouponSyncFailedInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponSyncFailedInfo == null) {
        break missingId;
      }

      id = R.id.itemCouponSyncFailedRefreshButton;
      Button itemCouponSyncFailedRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponSyncFailedRefreshButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSyncFailedBinding((ConstraintLayout) rootView, itemCouponSyncFailedBg,
          itemCouponSyncFailedInfo, itemCouponSyncFailedRefreshButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
