/*
 * Binds item_home_newspapers, a FrameLayout holding one NewspapersHomeModuleView; inflate creates
 * the layout and passes its root to bind, which resolves moduleView by id and keeps both
 * references.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.modules.home.NewspapersHomeModuleView;

public final class ItemHomeNewspapersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewspapersHomeModuleView moduleView;

  /**
   * Private; bind calls it only after moduleView has been found and type-checked.
   */
  private ItemHomeNewspapersBinding(@NonNull FrameLayout rootView,
      @NonNull NewspapersHomeModuleView moduleView) {
    this.rootView = rootView;
    this.moduleView = moduleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewspapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewspapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the item view; parent is used only to derive layout params and
    // is attached by hand below.
    View root = inflater.inflate(R.layout.item_home_newspapers, parent, false);
    // A null parent combined with attachToParent set to true is not allowed, because addView is
    // called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewspapersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.moduleView;
      // Shares the moduleView id with the games and offers items; here a match must be a
      // NewspapersHomeModuleView, or the assignment throws ClassCastException.
      NewspapersHomeModuleView moduleView = ViewBindings.findChildViewById(rootView, id);
      if (moduleView == null) {
        break missingId;
      }

      // Requires a FrameLayout root.
      return new ItemHomeNewspapersBinding((FrameLayout) rootView, moduleView);
    }
    // Only reached when moduleView is absent; the exception names its resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
