/*
 * Binds the empty offers layout, a ConstraintLayout with one text view, into a holder exposing
 * that text view. Inflation always goes through bind, which fails with the view's resource name if
 * the text view is absent.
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

public final class ViewEmptyOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSyncInProgressInfo;

  /**
   * Private, so bind is the only caller, and it runs only after the lookup succeeds.
   */
  private ViewEmptyOffersBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewEmptyOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached only on request, so the returned root is the
    // layout itself. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_empty_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyOffersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because there is a single lookup, any failure here names itemSyncInProgressInfo.
    missingId: {
      id = R.id.itemSyncInProgressInfo;
      TextView itemSyncInProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemSyncInProgressInfo == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ViewEmptyOffersBinding((ConstraintLayout) rootView, itemSyncInProgressInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
