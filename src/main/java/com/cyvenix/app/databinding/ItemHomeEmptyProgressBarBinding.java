/*
 * Binds item_home_empty_progress_bar: inflate creates the layout, and bind looks up its single
 * progressContainer child and wraps it together with the FrameLayout root.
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

public final class ItemHomeEmptyProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * Private; bind is the only way to get an instance, and it has already checked that
   * progressContainer exists.
   */
  private ItemHomeEmptyProgressBarBinding(@NonNull FrameLayout rootView,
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
  public static ItemHomeEmptyProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEmptyProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below, so bind receives the
    // item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_empty_progress_bar, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEmptyProgressBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // Needs the layout root to be a FrameLayout, otherwise ClassCastException.
      return new ItemHomeEmptyProgressBarBinding((FrameLayout) rootView, progressContainer);
    }
    // A missing progressContainer ends in a NullPointerException that names its resource entry,
    // never a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
