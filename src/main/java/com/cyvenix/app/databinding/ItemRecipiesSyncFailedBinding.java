/*
 * Binds the item_recipies_sync_failed layout to four typed children: a ShapeColorView background,
 * an info TextView, a refresh Button and a topMargin view. Callers either inflate through one of
 * the inflate overloads or call bind on an existing root. Both paths resolve all four children in
 * field order before construction, so every field of a returned binding is usable at once. A
 * missing child aborts with a NullPointerException whose message carries the child's resource
 * name.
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

/**
 * Field names use itemCouponSyncFailed even though the layout is item_recipies_sync_failed; the
 * IDs in bind match these names.
 */
public final class ItemRecipiesSyncFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeColorView itemCouponSyncFailedBg;

  @NonNull
  public final TextView itemCouponSyncFailedInfo;

  @NonNull
  public final Button itemCouponSyncFailedRefreshButton;

  @NonNull
  public final View topMargin;

  /**
   * Private constructor that bind calls only with views it has already verified.
   */
  private ItemRecipiesSyncFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeColorView itemCouponSyncFailedBg,
      @NonNull TextView itemCouponSyncFailedInfo,
      @NonNull Button itemCouponSyncFailedRefreshButton, @NonNull View topMargin) {
    this.rootView = rootView;
    this.itemCouponSyncFailedBg = itemCouponSyncFailedBg;
    this.itemCouponSyncFailedInfo = itemCouponSyncFailedInfo;
    this.itemCouponSyncFailedRefreshButton = itemCouponSyncFailedRefreshButton;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root as cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemRecipiesSyncFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipiesSyncFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_recipies_sync_failed, parent, false);
    if (attachToParent) {
      // The root is attached after inflation, so the binding still wraps the item root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipiesSyncFailedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Every failed lookup breaks out with id set to that child.
    missingId: {
      id = R.id.itemCouponSyncFailedBg;
      // The view is cast to ShapeColorView at this assignment; a view of another class under this
      // ID throws ClassCastException.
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
      // The refresh control must be a Button or a subclass of Button for this typed lookup to
      // succeed.
      Button itemCouponSyncFailedRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponSyncFailedRefreshButton == null) {
        break missingId;
      }

      id = R.id.topMargin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // Runs only after all four lookups; the root cast requires a ConstraintLayout.
      return new ItemRecipiesSyncFailedBinding((ConstraintLayout) rootView,
          itemCouponSyncFailedBg, itemCouponSyncFailedInfo, itemCouponSyncFailedRefreshButton,
          topMargin);
    }
    // Example: if itemCouponSyncFailedRefreshButton is absent, id holds that entry and the message
    // names it, while topMargin is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
