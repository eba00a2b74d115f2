/*
 * Gives typed access to eight required views in the page_old_home layout, whose root is a
 * ConstraintLayout: a select-shop image, a BannerModule, a RecyclerView, a nested ConstraintLayout
 * and four TextViews. Both inflate overloads produce a root and hand it to bind, which looks the
 * views up by id in field order and calls the private constructor once all are found; the first
 * absent id ends the lookup and is reported in a NullPointerException.
 */
package com.cyvenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvenix.app.R;
import com.cyvenix.app.presentation.custom_views.modules.banners.BannerModule;

public final class PageOldHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSelectShop;

  @NonNull
  public final BannerModule pageHomeBannerSlider;

  @NonNull
  public final RecyclerView pageHomeRecyclerView;

  /**
   * Looked up by its own id rather than taken from the root, although both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout pageHomeSelectedShopView;

  @NonNull
  public final TextView viewHomeSelectedShopAction;

  @NonNull
  public final TextView viewHomeSelectedShopLine1;

  @NonNull
  public final TextView viewHomeSelectedShopLine2;

  @NonNull
  public final TextView viewHomeSelectedShopLine3;

  /**
   * Takes the views in the same order bind finds them; only bind calls it.
   */
  private PageOldHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSelectShop, @NonNull BannerModule pageHomeBannerSlider,
      @NonNull RecyclerView pageHomeRecyclerView,
      @NonNull ConstraintLayout pageHomeSelectedShopView,
      @NonNull TextView viewHomeSelectedShopAction, @NonNull TextView viewHomeSelectedShopLine1,
      @NonNull TextView viewHomeSelectedShopLine2, @NonNull TextView viewHomeSelectedShopLine3) {
    this.rootView = rootView;
    this.imageViewSelectShop = imageViewSelectShop;
    this.pageHomeBannerSlider = pageHomeBannerSlider;
    this.pageHomeRecyclerView = pageHomeRecyclerView;
    this.pageHomeSelectedShopView = pageHomeSelectedShopView;
    this.viewHomeSelectedShopAction = viewHomeSelectedShopAction;
    this.viewHomeSelectedShopLine1 = viewHomeSelectedShopLine1;
    this.viewHomeSelectedShopLine2 = viewHomeSelectedShopLine2;
    this.viewHomeSelectedShopLine3 = viewHomeSelectedShopLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOldHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached page: null parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOldHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching turned off so the call returns the page root, not the parent; parent
    // still supplies layout params when non-null.
    View root = inflater.inflate(R.layout.page_old_home, parent, false);
    // Needs a non-null parent; the page is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOldHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search and read only after a break, so it always holds the id
    // of the lookup that failed.
    missingId: {
      id = R.id.imageViewSelectShop;
      ImageView imageViewSelectShop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectShop == null) {
        break missingId;
      }

      id = R.id.pageHomeBannerSlider;
      BannerModule pageHomeBannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (pageHomeBannerSlider == null) {
        break missingId;
      }

      id = R.id.pageHomeRecyclerView;
      RecyclerView pageHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageHomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.pageHomeSelectedShopView;
      ConstraintLayout pageHomeSelectedShopView = ViewBindings.findChildViewById(rootView, id);
      if (pageHomeSelectedShopView == null) {
        break missingId;
      }

      id = R.id.viewHomeSelectedShopAction;
      TextView viewHomeSelectedShopAction = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeSelectedShopAction == null) {
        break missingId;
      }

      // The three line views are checked in order 1, 2, 3; if Line1 and Line3 were both absent,
      // only Line1 would be named, and fixing it would then surface Line3 on the next bind.
      id = R.id.viewHomeSelectedShopLine1;
      TextView viewHomeSelectedShopLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeSelectedShopLine1 == null) {
        break missingId;
      }

      id = R.id.viewHomeSelectedShopLine2;
      TextView viewHomeSelectedShopLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeSelectedShopLine2 == null) {
        break missingId;
      }

      id = R.id.viewHomeSelectedShopLine3;
      TextView viewHomeSelectedShopLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeSelectedShopLine3 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast throws
      // ClassCastException if the bound tree is not rooted in a ConstraintLayout.
      return new PageOldHomeBinding((ConstraintLayout) rootView, imageViewSelectShop,
          pageHomeBannerSlider, pageHomeRecyclerView, pageHomeSelectedShopView,
          viewHomeSelectedShopAction, viewHomeSelectedShopLine1, viewHomeSelectedShopLine2,
          viewHomeSelectedShopLine3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
