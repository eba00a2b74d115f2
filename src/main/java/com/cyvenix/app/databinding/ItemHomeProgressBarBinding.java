/*
 * Binds item_home_progress_bar, a FrameLayout holding one LinearLayout named progressContainer; it
 * has the same shape as ItemHomeEmptyProgressBarBinding but inflates a different layout resource.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;

public final class ItemHomeProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * Private; bind constructs it only after progressContainer is found.
   */
  private ItemHomeProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout progressContainer) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching happens below, so bind gets the item root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_home_progress_bar, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProgressBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressContainer;
      // Only descendants of rootView are searched, so progressContainer cannot be the root itself;
      // it must also be a LinearLayout, or the assignment throws ClassCastException.
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a FrameLayout.
      return new ItemHomeProgressBarBinding((FrameLayout) rootView, progressContainer);
    }
    // A missing progressContainer ends in a NullPointerException that gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
