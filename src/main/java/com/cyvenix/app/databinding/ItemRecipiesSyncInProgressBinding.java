/*
 * Binds the item_recipies_sync_in_progress layout to a TextView and a topMargin view under a
 * ConstraintLayout root. Instances come from inflate, which builds the view tree, or from bind on
 * an existing root. bind checks both children in order and throws on the first one missing, so a
 * returned binding never holds null.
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
 * Same shape as the empty-data binding, but tied to a different layout resource, so the two are
 * not interchangeable.
 */
public final class ItemRecipiesSyncInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSyncInProgressInfo;

  @NonNull
  public final View topMargin;

  /**
   * Reached only from bind, once both children have been found.
   */
  private ItemRecipiesSyncInProgressBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRecipiesSyncInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipiesSyncInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_recipies_sync_in_progress, parent, false);
    if (attachToParent) {
      // Attaches only on request, after inflation has finished.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipiesSyncInProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // A failed lookup exits this block with id naming the absent view.
    missingId: {
      id = R.id.itemSyncInProgressInfo;
      // Resolved only among the root's descendants; the root itself is not a candidate.
      TextView itemSyncInProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemSyncInProgressInfo == null) {
        break missingId;
      }

      id = R.id.topMargin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException.
      return new ItemRecipiesSyncInProgressBinding((ConstraintLayout) rootView,
          itemSyncInProgressInfo, topMargin);
    }
    // If topMargin is missing, the info view was already found but is discarded, and the message
    // names topMargin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
