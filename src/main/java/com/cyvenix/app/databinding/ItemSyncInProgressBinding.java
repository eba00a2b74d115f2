/*
 * Binds the item_sync_in_progress layout, exposing its single info text view beside the
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * throws with the missing resource name if the text view is not found.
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

public final class ItemSyncInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSyncInProgressInfo;

  private ItemSyncInProgressBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSyncInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. The explicit addView attaches it, and
    // fails with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_sync_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncInProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any missing-view error from this binding names itemSyncInProgressInfo.
      id = R.id.itemSyncInProgressInfo;
      TextView itemSyncInProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemSyncInProgressInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSyncInProgressBinding((ConstraintLayout) rootView, itemSyncInProgressInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
