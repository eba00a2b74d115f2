/*
 * Binds the item_recipies_empty_data layout, which has two required children, a TextView and a
 * topMargin view, under a ConstraintLayout root. Callers get an instance from an inflate overload
 * or from bind on a view they inflated themselves. bind resolves both children before construction
 * and throws with the name of the first one it cannot find.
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

/**
 * Only two views are held besides the root, and all three references are final.
 */
public final class ItemRecipiesEmptyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSyncInProgressInfo;

  @NonNull
  public final View topMargin;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ItemRecipiesEmptyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSyncInProgressInfo, @NonNull View topMargin) {
    this.rootView = rootView;
    this.itemSyncInProgressInfo = itemSyncInProgressInfo;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipiesEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipiesEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that the returned view is the item root.
    View root = inflater.inflate(R.layout.item_recipies_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipiesEmptyDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // A null lookup breaks out with id naming that child, which skips construction.
    missingId: {
      id = R.id.itemSyncInProgressInfo;
      // The field is named itemSyncInProgressInfo even in this empty-data layout; the lookup uses
      // that ID exactly as written.
      TextView itemSyncInProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemSyncInProgressInfo == null) {
        break missingId;
      }

      id = R.id.topMargin;
      // R.id.topMargin is resolved against this layout's tree alone, so the same ID name in other
      // layouts does not interfere.
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast throws otherwise.
      return new ItemRecipiesEmptyDataBinding((ConstraintLayout) rootView, itemSyncInProgressInfo,
          topMargin);
    }
    // If itemSyncInProgressInfo is missing, the message names it and topMargin is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
