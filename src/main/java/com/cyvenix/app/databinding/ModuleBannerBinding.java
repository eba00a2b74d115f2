/*
 * Wraps the module_banner layout, a ConstraintLayout root holding a DotListView and a
 * BannerRoundedRecyclerView, in a holder. inflate creates the hierarchy and hands it to bind,
 * which looks up both children by ID and builds the holder, or throws naming the first one not
 * found. Each lookup assigns the found view straight to its declared custom type.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.modules.banners.BannerRoundedRecyclerView;
import com.cyvenix.app.presentation.custom_views.modules.dots.DotListView;

public final class ModuleBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotListView moduleBannerDots;

  @NonNull
  public final BannerRoundedRecyclerView moduleBannerRecyclerView;

  private ModuleBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotListView moduleBannerDots,
      @NonNull BannerRoundedRecyclerView moduleBannerRecyclerView) {
    this.rootView = rootView;
    this.moduleBannerDots = moduleBannerDots;
    this.moduleBannerRecyclerView = moduleBannerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the banner root, not the parent, so bind receives the view it
    // must search. Attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.module_banner_dots;
      // findChildViewById is generic, so the found view is cast to DotListView here. A child with
      // this ID but another class fails with ClassCastException rather than with the missing-ID
      // error.
      DotListView moduleBannerDots = ViewBindings.findChildViewById(rootView, id);
      if (moduleBannerDots == null) {
        break missingId;
      }

      id = R.id.module_banner_recycler_view;
      // The same implicit cast applies here to BannerRoundedRecyclerView. This lookup runs only
      // after the dots view was found, so a layout missing both reports module_banner_dots.
      BannerRoundedRecyclerView moduleBannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moduleBannerRecyclerView == null) {
        break missingId;
      }

      return new ModuleBannerBinding((ConstraintLayout) rootView, moduleBannerDots,
          moduleBannerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
