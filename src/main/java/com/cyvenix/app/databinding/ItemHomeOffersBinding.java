/*
 * Binds item_home_offers, whose FrameLayout root contains a single OffersHomeModuleView; inflate
 * creates the layout, and bind finds moduleView and builds the instance around it.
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
import com.cyvenix.app.presentation.custom_views.modules.home.OffersHomeModuleView;

public final class ItemHomeOffersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OffersHomeModuleView moduleView;

  /**
   * Private, so an instance always has a resolved moduleView.
   */
  private ItemHomeOffersBinding(@NonNull FrameLayout rootView,
      @NonNull OffersHomeModuleView moduleView) {
    this.rootView = rootView;
    this.moduleView = moduleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so root is the item view and parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_home_offers, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOffersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.moduleView;
      // The same moduleView id appears in the games and newspapers items; a match here must be an
      // OffersHomeModuleView, or ClassCastException is thrown.
      OffersHomeModuleView moduleView = ViewBindings.findChildViewById(rootView, id);
      if (moduleView == null) {
        break missingId;
      }

      // Needs the layout root to be a FrameLayout.
      return new ItemHomeOffersBinding((FrameLayout) rootView, moduleView);
    }
    // Reports a missing moduleView by its resource name, not by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
